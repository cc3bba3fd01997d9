package task;

import com.dorrolia.baseutil.thread.excutor.task.NGRunnableEnum;

/**
 * A Runnable with a name for logs and the kind of work it does.
 */
public abstract class NGRunnable implements Runnable {
    public final String name;
    public final NGRunnableEnum type;

    public NGRunnable(NGRunnableEnum type) {
        this(null, type);
    }

    public NGRunnable(String name, NGRunnableEnum type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "NGRunnable(" + name + ", " + NGRunnableEnum.toString(type) + ")";
    }
}
