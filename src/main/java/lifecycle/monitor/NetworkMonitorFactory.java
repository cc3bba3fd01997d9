package lifecycle.monitor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import lifecycle.monitor.c_2;
import lifecycle.monitor.d_2;
import lifecycle.monitor.e_2;

/**
 * The connectivity-reading monitor is built only when ACCESS_NETWORK_STATE is granted; otherwise
 * events go to NoOpConnectivityMonitor and the listener is never used.
 */
public class NetworkMonitorFactory implements d_2 {
    @Override
    public c_2 a(Context context, c_2.a_2 listener) {
        boolean isConnectivityPermissionGranted = u0.b_2.a(context, Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor", isConnectivityPermissionGranted
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return isConnectivityPermissionGranted
                ? new e_2(context, listener)
                : new NoOpConnectivityMonitor();
    }
}
