// Stand-in for com.tencent.mars.xlog.Xlog (Tencent Mars xlog; not served, and its appender is a
// native library): appends plain text lines to "<logdir>/<nameprefix>_<yyyyMMdd>.xlog", buffered
// until flush or close, instead of xlog's compressed mmap format.
package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The file appender behind Log. */
public class Xlog implements Log.LogImp {
    private static final String LEVELS = "VDIWE";

    /** The settings XLogManager opens the appender with. */
    public static class XLogConfig {
        public int level;
        public int mode;
        public String logdir;
        public String nameprefix;
        public String pubkey;
        public int compressmode;
        public int compresslevel;
        public String cachedir;
        public int cachedays;
    }

    private BufferedWriter writer;
    private int level;

    /**
     * This stub ignores mode, cacheDir and cacheDays, unlike Mars xlog, where mode chooses
     * synchronous or asynchronous writing and cacheDir holds log files for up to cacheDays before
     * they move to logDir.
     */
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix, int cacheDays) {
        this.level = level;
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        try {
            writer = new BufferedWriter(new FileWriter(new File(dir, namePrefix + "_" + day + ".xlog"), true));
        } catch (IOException e) {
            android.util.Log.e("Xlog", "appenderOpen " + e);
        }
    }

    @Override
    public synchronized void write(int level, String tag, String msg) {
        if (writer == null || level < this.level) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try {
            writer.write("[" + LEVELS.charAt(level) + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write " + e);
        }
    }

    @Override
    public synchronized void appenderFlush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "flush " + e);
            }
        }
    }

    @Override
    public synchronized void appenderClose() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                android.util.Log.e("Xlog", "close " + e);
            }
            writer = null;
        }
    }
}
