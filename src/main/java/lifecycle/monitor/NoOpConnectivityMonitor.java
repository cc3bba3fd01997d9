package lifecycle.monitor;

import lifecycle.monitor.c_2;

/**
 * Stands in when network permission is missing, and ignores every lifecycle callback.
 */
public class NoOpConnectivityMonitor implements c_2 {
    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
