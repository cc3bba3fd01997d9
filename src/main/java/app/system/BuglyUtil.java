/*
 * Sets up crash reporting through the Bugly CrashReport library and attaches app data to each
 * crash. init builds a UserStrategy from the current process, the channel and the developer
 * switches, registers BuglyCrashCallback, and then starts the reporter. postException reports
 * caught exceptions after that. On a crash the callback adds the user id and environment type as
 * key-value data, plus a fixed byte payload as extra data.
 */
package app.system;

import android.content.Context;

import app.account.AccountManager;
import appcontext.AppContextHolder;
import com.dorrolia.baseutil.log.FMLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BuglyUtil {
    public static final BuglyUtil INSTANCE = new BuglyUtil();

    public final void init(Context context, String packageName, String appId, String channel) {
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        String processName = appContextHolder.getProcessName();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // A null process name counts as the main process, and uploads are enabled only there; a
        // process named "com.app:push" under package "com.app" does not upload.
        boolean isAppMainProcess = processName == null || processName.equals(packageName);
        strategy.setUploadProcess(isAppMainProcess);
        strategy.setAppChannel(channel);
        strategy.setCrashHandleCallback(new BuglyCrashCallback());
        // Extra monitoring, including all-thread stacks, is on when the stored advance switch is
        // set or AppContextHolder reports a debug build.
        if (AppDevUtil.INSTANCE.isBuglyAdvanceEnabled() || appContextHolder.isDebug()) {
            //开启 ANR 监控
            strategy.setEnableANRCrashMonitor(true);
            strategy.setEnableNativeCrashMonitor(true);
            strategy.setEnableCatchAnrTrace(true);
            strategy.setEnableRecordAnrMainStack(true);
            CrashReport.setAllThreadStackEnable(context, true, true);
        }
        // Must run after the strategy is fully built, because the strategy is handed over here.
        CrashReport.initCrashReport(
                context,
                appId,
                true, // 是否开启 debug 模式
                strategy
        );
    }

    /**
     * @see CrashReport#postCatchedException
     */
    public static void postException(Exception e) {
        // Logs the exception locally and also passes it to the reporter as a caught exception.
        FMLog.INSTANCE.error("BuglyUtil", "postExceptions", e);
        CrashReport.postCatchedException(e);
    }

    public static final class BuglyCrashCallback extends CrashReport.CrashHandleCallback {
        @Override
        public Map<String, String> onCrashHandleStart(
                int crashType,
                String errorType,
                String errorMessage,
                String errorStack
        ) {
            Map<String, String> map = new LinkedHashMap<>();
            FMLog.INSTANCE.error(
                    "BuglyUtil",
                    "onCrashHandleStart " + crashType + ", " + errorType + ", " + errorMessage + ", " + errorStack
            );
            // 在这个方法中你可以返回一些可读的文本信息用于自定义 Crash 现场的展示。
            map.put("fl_uid", String.valueOf(AccountManager.INSTANCE.getUid()));
            // The fl_channel entry carries the environment type from AppConfig, not the channel
            // that was passed to init.
            map.put("fl_channel", String.valueOf(AppConfig.INSTANCE.getEnvType()));
            return map;
        }

        @Override
        public byte[] onCrashHandleStart2GetExtraDatas(
                int crashType,
                String errorType,
                String errorMessage,
                String errorStack
        ) {
            FMLog.INSTANCE.error(
                    "BuglyUtil",
                    "onCrashHandleStart2GetExtraDatas " + crashType + ", " + errorType + ", " + errorMessage + ", "
                            + errorStack
            );
            // 在这个方法里你可以返回拓展数据，这些数据会输出到 Crash 拓展信息中。
            try {
                // Returns the fixed text "Extra data." as UTF-8 bytes for every crash.
                return "Extra data.".getBytes(StandardCharsets.UTF_8);
            } catch (Exception e) {
                return null;
            }
        }
    }

}
