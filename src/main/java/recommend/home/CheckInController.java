/*
 * Runs one task at a time for a caller and passes the task's cancel, progress and complete events
 * on to whatever TaskCallback is set as listener. startCheckIn starts type 3, the only type that
 * builds a new task, a CheckInTask. startTask destroys the current task before replacing it, and
 * resumeTask executes the current task again. The listener is read at each event, so it can be set
 * or changed after a task has started.
 */
package recommend.home;

import com.drarirel.veltania.recommend.home.activity.task.CheckInTask;

import recommend2.RecommendBottomTask;

/**
 * 签到
 */
public final class CheckInController {

    public static final Companion companion = new Companion();
    public RecommendBottomTask task;
    public TaskCallback listener;
    /**
     * Every task this controller creates gets this same relay, so a later setListener also reaches
     * a task that is already running.
     */
    public final TaskCallback taskCallback = new TaskCallback() {
        @Override
        public void onCancel() {
            TaskCallback listener = getListener();
            if (listener != null) {
                listener.onCancel();
            }
        }

        @Override
        public void onTaskProgress(int taskType) {
            TaskCallback listener = getListener();
            if (listener != null) {
                listener.onTaskProgress(taskType);
            }
        }

        @Override
        public void onTaskComplete(int taskType) {
            TaskCallback listener = getListener();
            if (listener != null) {
                listener.onTaskComplete(taskType);
            }
        }
    };

    public final void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    public final TaskCallback getListener() {
        return this.listener;
    }

    public final void startCheckIn() {
        startTask(3);
    }

    public final void resumeTask() {
        RecommendBottomTask task = this.task;
        if (task != null) {
            task.execute();
        }
    }

    public final void startTask(int taskType) {
        RecommendBottomTask task = this.task;
        if (task != null) {
            task.onDestroy();
        }
        // Only type 3 builds a new task; any other type leaves this.task as it was before the next
        // step executes it.
        if (taskType == 3) {
            this.task = new CheckInTask(taskType, 4, taskCallback);
        }
        RecommendBottomTask task2 = this.task;
        if (task2 != null) {
            task2.execute();
        }
    }

    public static final class Companion {
        public Companion() {
        }

    }
}
