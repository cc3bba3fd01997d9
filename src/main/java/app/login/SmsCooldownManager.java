/*
 * Tracks the SMS verification-code cooldown by storing the last request time in CommonDBCache and
 * working out the seconds left from it. It also persists whether the privacy terms were agreed and
 * holds a static flag.
 */
package app.login;

import appcontext.AppContextHolder;

import com.drarirel.veltania.login.R;
import com.dorrolia.baseutil.db.CommonDBCache;

/**
 * 短信冷却管理器，管理短信验证码请求的冷却时间
 */
public final class SmsCooldownManager {
    public static final SmsCooldownManager INSTANCE = new SmsCooldownManager();

    /** 获取相邻间隔秒数 */
    public static int getIntervalSeconds() {
        // 正式环境60s ，测试环境10s
        return AppContextHolder.instance.isTestEnv() ? 10 : 60;
    }
    
    /** 记录短信请求时间 */
    public static void recordSmsRequestTime() {
        // Stores wall-clock milliseconds. If this is never called, getRemainingSeconds returns 0.
        CommonDBCache.INSTANCE.put(R.string.db_last_request_sms_verification_time, System.currentTimeMillis());
    }
    
    /** 获取剩余冷却时间（秒） */
    public static int getRemainingSeconds() {
        // 从缓存中获取上次发起的时间
        long last_sms_request_time = CommonDBCache.INSTANCE.getLong(R.string.db_last_request_sms_verification_time, 0L);
        if (last_sms_request_time == 0L) {
            return 0;
        }
        // 如果超过间隔时间直接返回
        long seconds = (System.currentTimeMillis() - last_sms_request_time) / 1000;
        // Elapsed time is in whole seconds, rounded down. Example with the 60 s interval: 45.5 s
        // after the request gives 45 and a result of 15; at exactly 60 s the result is 60 - 60 =
        // 0.
        if (seconds > getIntervalSeconds()) {
            return 0;
        }
        return getIntervalSeconds() - (int) seconds;
    }
    
    public static boolean isBlocked() {
        return false;
    }


    public static boolean flag = false;

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean value) {
        flag = value;
    }

    public static void savePrivacyAgreed(boolean agree) {
        CommonDBCache.INSTANCE.put(R.string.db_login_agree_privacy, agree);
    }

    public static boolean isPrivacyAgreed() {
        return CommonDBCache.INSTANCE.getBoolean(R.string.db_login_agree_privacy, false);
    }
}
