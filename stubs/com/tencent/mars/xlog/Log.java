// Stand-in for com.tencent.mars.xlog.Log (Tencent Mars xlog; not served): the logging front end.
// Lines go to logcat while the console log is open and to the installed appender (Xlog).
package com.tencent.mars.xlog;

/** Static log calls, handed to the appender set with setLogImp. */
public class Log {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    /** Where log lines are written. */
    public interface LogImp {
        void write(int level, String tag, String msg);

        void appenderFlush();

        void appenderClose();
    }

    private static LogImp logImp;
    private static boolean consoleLogOpen;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    public static void d(String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.d(tag, msg);
        }
        write(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.i(tag, msg);
        }
        write(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.w(tag, msg);
        }
        write(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.e(tag, msg);
        }
        write(LEVEL_ERROR, tag, msg);
    }

    private static void write(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.write(level, tag, msg);
        }
    }

    public static void appenderFlush() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush();
        }
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }
}
