/*
 * Tracks when a binding SMS code was last requested, stored in CommonDBCache as epoch
 * milliseconds, and derives the remaining resend wait from it.
 */
package app.phoneauth;

import appcontext.AppContextHolder;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseutil.db.CommonDBCache;

/**
 * 绑定验证码：记录上次请求时间，用于 60 秒时间戳倒计时（Debug 构建为 10 秒）。
 */
public final class SmsBindingCooldown {

    private static final int RELEASE_COOLDOWN_SECONDS = 60;
    private static final int DEBUG_COOLDOWN_SECONDS = 10;

    public static final SmsBindingCooldown INSTANCE = new SmsBindingCooldown();

    public int getCooldownSeconds() {
        return AppContextHolder.INSTANCE.isDebug() ? DEBUG_COOLDOWN_SECONDS : RELEASE_COOLDOWN_SECONDS;
    }

    /** @return 剩余冷却秒数；0 表示可发送 */
    public int getRemainingSeconds() {
        long lastRequestTime = CommonDBCache.INSTANCE.getLong(R.string.db_last_request_sms_binding_verification_time, 0);
        // 0 means no request was ever recorded.
        if (lastRequestTime == 0) {
            return 0;
        }
        // Counts whole seconds, rounded down. In release, a request 45.9 s ago gives elapsed 45
        // and 15 remaining; at exactly 60 s the subtraction also gives 0.
        long elapsedSeconds = (System.currentTimeMillis() - lastRequestTime) / 1000;
        if (elapsedSeconds > getCooldownSeconds()) {
            return 0;
        }
        return getCooldownSeconds() - (int) elapsedSeconds;
    }

    public void recordRequestTime() {
        CommonDBCache.INSTANCE.put(R.string.db_last_request_sms_binding_verification_time, System.currentTimeMillis());
    }
}
