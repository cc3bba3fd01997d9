/*
 * Builds Glide's connectivity monitor only when the app holds ACCESS_NETWORK_STATE; otherwise it
 * returns a monitor that does nothing, and the listener is never told about connectivity changes.
 */
package lifecycle.monitor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.bumptech.glide.manager.DefaultConnectivityMonitor;

public class NetworkMonitorFactory implements ConnectivityMonitorFactory {
    @Override
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        boolean isConnectivityPermissionGranted = androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED;
        // The message is logged only when the ConnectivityMonitor tag is enabled at debug level,
        // and it reports which of the two monitors is about to be returned.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor", isConnectivityPermissionGranted
                    ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
                    : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return isConnectivityPermissionGranted
                ? new DefaultConnectivityMonitor(context, listener)
                : new NoOpConnectivityMonitor();
    }
}
