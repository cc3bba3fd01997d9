package task;

/**
 * A delayed worker task of FMTaskExecutor: the runnable and the id its message carries.
 */
public final class WorkTask {
    public final Runnable runnable;
    public final int taskId;

    public WorkTask(Runnable runnable, int taskId) {
        this.runnable = runnable;
        this.taskId = taskId;
    }
}
