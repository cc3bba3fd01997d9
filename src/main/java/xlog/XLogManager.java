/*
 * Opens, flushes and closes the Mars xlog file appender once per process, and routes the app's
 * FMLog output into it. The two native libraries load when the class initializes; a load failure
 * is rethrown in a debug build and only logged otherwise. open finds the storage root, points xlog
 * at a directory beneath it, sets console echo and a level from the debug flag, opens the appender
 * and then makes LogCallback the FMLog delegate. flush and close act only after a successful open,
 * tracked by the static opened flag.
 */
package xlog;

import com.dorrolia.baseutil.log.FMLog;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import appcontext.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import com.dorrolia.baseutil.log.Logger;

import storage.StorageDirs;

public final class XLogManager {

   public static final XLogManager INSTANCE = new XLogManager();

   /**
    * Only open sets this, so flush and close skip the native calls until the appender exists.
    */
   public static boolean opened;

   public final void close() {
      Log.d("XLogManager", "appenderClose " + opened);
      if (opened) {
         Log.appenderClose();
      }

   }

   public final void flush() {
      Log.d("XLogManager", "appenderFlush " + opened);
      if (opened) {
         Log.appenderFlush();
      }

   }

   public final void open(boolean debug, boolean consoleLogOpen) {
      // Repeat calls stop here, so the settings from the first successful call stay in effect.
      if (!opened) {
         File file = StorageDirs.INSTANCE.getRootDir(AppContextHolder.INSTANCE.getContext());
         // Without a storage root nothing is set up and opened stays false, so a later call can
         // try again.
         if (file == null) {
            return;
         }
         opened = true;
         Xlog xlog = new Xlog();
         // Makes this Xlog the backend behind the static Log methods used in this class.
         Log.setLogImp(xlog);

         File logDir = new File(file, "flrt");

         int logLevel;
         Xlog.XLogConfig config = new Xlog.XLogConfig();
         config.mode = 0;
         config.logdir = logDir.getAbsolutePath();
         config.nameprefix = "fl";
         config.pubkey = "";
         config.compressmode = 0;
         config.compresslevel = 0;
         // The cache directory and the log directory are the same path.
         config.cachedir = logDir.getAbsolutePath();
         config.cachedays = 7;

         Log.setConsoleLogOpen(consoleLogOpen);

         if (debug) {
            logLevel = 0;
            config.level = logLevel;
         } else {
            logLevel = 2;
            config.level = logLevel;
         }

         // Fields are passed one by one rather than as the config object.
         xlog.appenderOpen(config.level, config.mode, config.cachedir, config.logdir, config.nameprefix, config.cachedays);

         Log.d("XLogManager", "log file " + logDir + ", " + config.nameprefix);

         // Installed last, so FMLog output reaches xlog only after the appender is open.
         FMLog.INSTANCE.setDelegate(callback);
      }

   }

   static {
      // Catching Throwable covers UnsatisfiedLinkError, which is an Error rather than an
      // Exception.
      try {
         System.loadLibrary("c++_shared");
         System.loadLibrary("marsxlog");
      } catch (Throwable e) {
         if (AppContextHolder.INSTANCE.isDebugBuild()) {
            throw e;
         }
         // In release builds class initialization continues past a failed load.
         Log.e("XLogManager", e.toString());
      }
   }

   /**
    * Assigned in the last static block, after the libraries load. open reads it only once class
    * initialization has finished, so it is non-null there.
    */
   public static final XLogManager.LogCallback callback;
   /**
    * Adapts FMLog's Logger to xlog: each method forwards to the static Log call of the same level,
    * keeping the caller's tag.
    */
   private static final class LogCallback implements Logger {

      @Override
      public void infoWithThrowable(String tag, String content, Throwable t) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Intrinsics.checkNotNullParameter(content,"content");
         Intrinsics.checkNotNullParameter(t,"t");
         // Variants taking a Throwable append a newline and the full stack trace, so content "x"
         // becomes "x", a line break and the trace text.
         String stackTraceString = android.util.Log.getStackTraceString(t);
         Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(t)");
         Log.i(tag, content + "\n" + stackTraceString);

      }

      @Override
      public void debugWithThrowable(String tag, String content, Throwable t) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Intrinsics.checkNotNullParameter(content,"content");
         Intrinsics.checkNotNullParameter(t,"t");
         String stackTraceString = android.util.Log.getStackTraceString(t);
         Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(t)");
         Log.d(tag, content + "\n" + stackTraceString);

      }

      @Override
      public void error(String tag, String content, Throwable t) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Intrinsics.checkNotNullParameter(content,"content");
         Intrinsics.checkNotNullParameter(t,"t");
         String stackTraceString = android.util.Log.getStackTraceString(t);
         Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(t)");
         Log.e(tag, content + "\n" + stackTraceString);

      }

      @Override
      public void error(String tag, Object message) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         // String.valueOf turns a null message into the text "null" instead of throwing.
         Log.e(tag, String.valueOf(message));
      }

      @Override
      public void warn(String tag, Object message) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Log.w(tag, String.valueOf(message));
      }

      @Override
      public void info(String tag, Object message) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Log.i(tag, String.valueOf(message));
      }

      @Override
      public void debug(String tag, Object message) {
         Intrinsics.checkNotNullParameter(tag,"tag");
         Log.d(tag, String.valueOf(message));
      }

      @Override
      public void errorObject(Object message) {
         // Variants taking only a message log under the fixed tags "ERROR" and "DEBUG".
         error("ERROR", message);
      }

      @Override
      public void debugObject(Object message) {
         debug("DEBUG", message);
      }
   }

   static {
      callback = new LogCallback();
   }
}
