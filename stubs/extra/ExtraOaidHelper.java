// Stand-in for the OAID helper of the remaining vendors' ID services: they exist only on those
// phones; this host has none.
package extra;

import android.content.Context;

/** Reads the OAID through another vendor's ID service. */
public final class ExtraOaidHelper {
    private ExtraOaidHelper() {
    }

    public static boolean isSupported() {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
