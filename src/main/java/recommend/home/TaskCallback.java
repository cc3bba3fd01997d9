/*
 * Callback a task uses to report cancel, progress and completion by task type; only onCancel must
 * be implemented, and the other two do nothing by default.
 */
package recommend.home;

/**
 * 任务回调
 */
public interface TaskCallback {

    void onCancel();

    default void onTaskProgress(int taskType) {
    }

    default void onTaskComplete(int taskType) {
    }

    final class TaskCallbackDefaults {
        /**
         * 默认空实现
         */
        public static void defaultOnTaskComplete(TaskCallback receiver, int taskType) {

        }

        /**
         * 默认空实现
         */
        public static void defaultOnTaskProgress(TaskCallback receiver, int taskType) {

        }
    }
}
