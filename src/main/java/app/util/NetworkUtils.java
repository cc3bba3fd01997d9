package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorrolia.baseutil.log.FMLog;

public class NetworkUtils {
    public static volatile NetworkInfo networkInfo;

    /**
     * Get the cached current environment network status. If the network enters a disconnected state (null value or not available), a new object will be re-obtained.
     */
    public static NetworkInfo getCachedNetworkInfo(Context context) {
        if (networkInfo == null) {
            networkInfo = fetchActiveNetworkInfo(context);
        } else {
            // The cached value is returned as is while it and the active network are both available
            // and connected, even if the network has since changed. Otherwise the active one replaces it.
            NetworkInfo current = fetchActiveNetworkInfo(context);
            boolean enable = current != null && current.isAvailable() && current.isConnectedOrConnecting()
                    && networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting();
            if (!enable) {
                //Unavailable status, take the new object
                networkInfo = current;
            }
        }
        return networkInfo;
    }

    public static NetworkInfo fetchActiveNetworkInfo(Context context) {
        try {
            // A null context, a missing service or any thrown error yields null rather than an
            // exception.
            if (context == null || getConnectivityManager(context) == null) {
                return null;
            }

            return getConnectivityManager(context).getActiveNetworkInfo();
        } catch (Throwable e) {
            FMLog.INSTANCE.error("NetworkUtils", "error on getActiveNetworkInfo " + e);
            return null;
        }
    }

    public static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        boolean b = true;
        // Reads through the cache, so a cached entry that still reports connected counts as
        // available.
        NetworkInfo networkInfo = getCachedNetworkInfo(context);

        //isConnected
        b = networkInfo != null && (networkInfo.isConnected()
                || (networkInfo.isAvailable() && networkInfo.isConnectedOrConnecting()));

        // On failure the log records the type and state flags, or notes that there is no active
        // network at all.
        if (!b) {
            String detailMsg = "";
            if (networkInfo != null) {
                detailMsg = "network type = " + networkInfo.getType() + ", " + (networkInfo.isAvailable() ? "available" : "inavailable") + ", " + (networkInfo.isConnected() ? "" : "not") + " connected, " +
                        (networkInfo.isConnectedOrConnecting() ? "" : "not") + " isConnectedOrConnecting";
            } else {
                detailMsg = "no active network";
            }

            FMLog.INSTANCE.error("NetworkUtils", "isNetworkAvailable network info" + detailMsg);
        }
        return b;
    }

    /** The type name of the active network ("WIFI", "MOBILE" ...), or "NONE" without one. */
    public static String getNetWorkTypeName() {
        NetworkInfo info = getCachedNetworkInfo(appcontext.AppContextHolder.getContext());
        return info == null ? "NONE" : info.getTypeName();
    }
}
