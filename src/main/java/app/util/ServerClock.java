/*
 * Estimates server time from a synced server timestamp plus the device's elapsed real time since
 * that sync, all kept in static fields.
 */
package app.util;

import android.os.SystemClock;

public final class ServerClock {
    public ServerClock() {
    }

    public static long serverTimeMillis;

    public static long elapsedBase;

    public final void setElapsedBase(long elapsed) {
        elapsedBase = elapsed;
    }

    public final void syncServerTime(long serverTime) {
        serverTimeMillis = serverTime;
        setElapsedBase(SystemClock.elapsedRealtime());
    }

    public static long getServerTime() {
        // Until syncServerTime has set both fields, the device wall clock is used. Example: synced
        // at 1000 with base 500, then read at elapsed 800, this gives 1300.
        if (serverTimeMillis != 0L && elapsedBase != 0L) {
            long elapsed = SystemClock.elapsedRealtime() - elapsedBase;
            return serverTimeMillis + elapsed;
        } else {
            return System.currentTimeMillis();
        }
    }

    public static final ServerClock INSTANCE = new ServerClock();
}
