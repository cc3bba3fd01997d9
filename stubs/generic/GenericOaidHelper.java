// Stand-in for the generic OAID helper (the system's own ID provider): this host has none.
package generic;

import android.content.Context;

/** Reads the OAID from the system's ID provider. */
public final class GenericOaidHelper {
    private GenericOaidHelper() {
    }

    public static boolean isSupported(Context context) {
        return false;
    }

    public static String getOaid(Context context) {
        return null;
    }
}
