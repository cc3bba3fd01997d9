package function;

/**
 * A call that gives back a value, run by task.InvokeRunnable.
 */
public interface Invokable {
    Object invoke();
}
