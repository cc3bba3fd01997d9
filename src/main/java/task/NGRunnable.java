package task;

import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;

/** A task with a name for logs and the kind of work it does. */
public abstract class NGRunnable implements Runnable {
    private final String name;
    private final NGRunnableEnum type;

    public NGRunnable(String name, NGRunnableEnum type) {
        this.name = name;
        this.type = type;
    }

    public NGRunnable(NGRunnableEnum type) {
        this(null, type);
    }

    public String getName() {
        return name;
    }

    public NGRunnableEnum getType() {
        return type;
    }
}
