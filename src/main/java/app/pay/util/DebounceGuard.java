package app.pay.util;

import android.os.SystemClock;

public class DebounceGuard {
    public static long lastClickTime = -1;

    // Returns true when called again less than 3 seconds after the last accepted call.
    public static synchronized boolean isWithinDebounceWindow() {
        long last = lastClickTime;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - last >= 3000) {
            lastClickTime = elapsedRealtime;
            return false;
        }
        return true;
    }
}
