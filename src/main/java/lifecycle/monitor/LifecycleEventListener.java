/*
 * Callback contract for destroy, start and stop lifecycle events.
 */
package lifecycle.monitor;

public interface LifecycleEventListener {
    void onDestroy();

    void onStart();

    void onStop();
}
