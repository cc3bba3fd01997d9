package task

/** A delayed task of FMTaskExecutor: its id is the message that fires it. */
class WorkTask(val runnable: Runnable, val taskId: Int)
