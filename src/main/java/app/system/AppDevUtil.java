/*
 * Reads developer switches from the CommonDBCache key-value store, keyed by string resources, and
 * each switch defaults to false when it is unset.
 */
package app.system;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

/**
 * App 开发通用配置和设置
 */
public final class AppDevUtil {
    public static final AppDevUtil INSTANCE = new AppDevUtil();

    /**
     * 是否开启 BuglyAdvance
     */
    public final boolean isBuglyAdvanceEnabled() {
        // BuglyUtil.init consults this flag to switch on ANR and native-crash monitoring; the
        // value is logged on every call.
        boolean buglyAdvanceEnable =
                CommonDBCache.INSTANCE.getBoolean(R.string.db_bugly_advance_enable, false);
        FMLog.INSTANCE.info("AppDevUtil", "buglyAdvanceEnable " + buglyAdvanceEnable);
        return buglyAdvanceEnable;
    }

    /**
     * 是否支持 Http 代理
     */
    public static boolean isHttpProxySupported() {
        return CommonDBCache.INSTANCE.getBoolean(R.string.db_support_http_proxy, false);
    }
}
