/*
 * Supplies device and network details. The identifier getters return fixed values, while the
 * locale and network type are read from the given Context.
 */
package app.pay.util;

import android.content.Context;
import android.net.NetworkInfo;

import app.pay.network.NetworkUtils;

import com.alipay.sdk.m.u.g;

public class DeviceInfoProvider {
    public static DeviceInfoProvider instance;

    public DeviceInfoProvider(Context context) {
    }

    public static DeviceInfoProvider getInstance(Context context) {
        // Lazily creates one shared instance; later calls reuse it and ignore the Context they
        // pass.
        if (instance == null) {
            instance = new DeviceInfoProvider(context);
        }
        return instance;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    public String getOaid() {
        return "";
    }

    public static String getLocale(Context context) {
        // A null context, or any failure while reading the configuration, yields an empty string.
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable unused) {
            return "";
        }
    }

    public static g getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(null, context);
            // Type 0 is ConnectivityManager.TYPE_MOBILE, whose subtype is passed to g.a, and type
            // 1 is TYPE_WIFI. No active network, any other type, or an exception gives g.NONE.
            if (networkInfo != null && networkInfo.getType() == 0) {
                return g.a(networkInfo.getSubtype());
            }
            if (networkInfo != null && networkInfo.getType() == 1) {
                return g.WIFI;
            }
            return g.NONE;
        } catch (Exception unused) {
            return g.NONE;
        }
    }
}
