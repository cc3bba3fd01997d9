/*
 * Shows a countdown on an SMS verification-code button while a shared cooldown is running, then
 * restores the request label. startCountdown reads the remaining seconds from SmsCooldownManager
 * and does one of two things: it re-enables the button at once, or it disables the button and
 * posts CountdownTask, which ticks once a second on the view's message queue until the count runs
 * out.
 */
package com.drarirel.veltania.login.phonelogin.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.keyboard.ResourceUtils;
import app.login.SmsCooldownManager;

import com.drarirel.veltania.login.R;
import com.dorrolia.baseui.widget.FMTextView;

/**
 * 获取短信验证码的按钮。
 * 此按钮会维持自己的计时状态。
 */
public final class GetSmsVerificationButton extends FMTextView {
    public GetSmsVerificationButton(@NonNull Context context) {
        super(context);
    }

    public GetSmsVerificationButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GetSmsVerificationButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Seconds still to display; CountdownTask shows this value before decrementing it.
     */
    public int remainingSeconds;
    public final CountdownTask countdownTask = new CountdownTask();

    private final class CountdownTask implements Runnable {

        @Override
        public void run() {
            setText(ResourceUtils.getString(R.string.phone_login_get_verification_cooling_time, remainingSeconds));
            // With 3 seconds the button shows 3, 2 and 1, one second apart; on the tick that drops
            // the count to 0, the label and enabled state are restored instead of reposting.
            --remainingSeconds;
            if (remainingSeconds > 0) {
                postDelayed(this, 1000);
            } else {
                setText(R.string.phone_login_get_verification_code);
                setEnabled(true);
            }
        }
    }

    /**
     * 根据剩余的冷却秒数决定是否展示倒计时。
     */
    public void startCountdown() {
        int remainingSeconds = SmsCooldownManager.INSTANCE.getRemainingSeconds();
        if (remainingSeconds == 0) {
            setText(R.string.phone_login_get_verification_code);
            setEnabled(true);
        } else {
            this.remainingSeconds = remainingSeconds;
            post(countdownTask);
            setEnabled(false);
        }
    }


}
