/*
 * Connectivity monitor whose start, stop and destroy callbacks do nothing; NetworkMonitorFactory
 * returns it when the permission is missing.
 */
package lifecycle.monitor;

import com.bumptech.glide.manager.ConnectivityMonitor;

public class NoOpConnectivityMonitor implements ConnectivityMonitor {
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
