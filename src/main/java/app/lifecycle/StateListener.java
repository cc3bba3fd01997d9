/*
 * Contract for an object that reports whether it is active and ready and can be released.
 * DefaultImpls holds an empty onCreate.
 */
package app.lifecycle;

public interface StateListener {

    public static final class DefaultImpls {
        public static void onCreate(StateListener stateListener) {
        }
    }

    boolean isActive();

    boolean isReady();

    void release();
}
