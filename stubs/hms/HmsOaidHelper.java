// Stand-in for the Huawei Mobile Services OAID helper: HMS exists only on Huawei phones; this
// host has none.
package hms;

import android.content.Context;

/** Reads the OAID through Huawei Mobile Services. */
public final class HmsOaidHelper {
    private HmsOaidHelper() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
