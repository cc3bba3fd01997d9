package app.storage;

import com.dorrolia.baseutil.log.FMLog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import appcontext.AppContextHolder;
import storage.StorageDirs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogFileUtil {
    @NotNull
    public static final LogFileUtil instance = new LogFileUtil();

    /**
     * Returns null when the log directory cannot be resolved. Otherwise the file is XLogManager's
     * "flrt/fl_" plus the local date as yyyyMMdd under the storage root, so all calls on one day
     * return the same path.
     */
    @Nullable
    public static String getLogFilePath() {
        java.io.File logDir = StorageDirs.instance.getRootDir(AppContextHolder.INSTANCE.getContext());
        if (logDir == null) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        // File(parent, child) still resolves a child that starts with "/" under logDir.
        java.io.File logFile = new java.io.File(logDir, "/flrt/fl_" + simpleDateFormat.format(new Date()) + ".xlog");
        String path = logFile.getAbsolutePath();
        FMLog.INSTANCE.debug("VeltaNiaLogUtil", "path=" + path);
        return path;
    }
}
