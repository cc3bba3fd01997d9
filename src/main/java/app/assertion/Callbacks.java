package app.assertion;

/**
 * Callback types of the Flutter glue.
 */
public final class Callbacks {

    /** Receives a result of type T. */
    public interface ResultCallback<T> {
    }

    private Callbacks() {
    }
}
