package app.pay.util;

import android.os.SystemClock;

public class DebounceGuard {
    public static long lastClickTime = -1;

    // Returns true when called again less than 3 seconds after the last accepted call.
    public static synchronized boolean isWithinDebounceWindow() {
        long j10 = lastClickTime;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - j10 >= 3000) {
            lastClickTime = elapsedRealtime;
            return false;
        }
        return true;
    }
}
