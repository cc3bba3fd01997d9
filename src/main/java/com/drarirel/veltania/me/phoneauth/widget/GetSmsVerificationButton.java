/*
 * A text button that disables itself while an SMS code cooldown runs and shows the remaining
 * seconds. startCountdown reads the remaining time from the shared SmsBindingCooldown object. If
 * that time is nonzero, it seeds countdownSeconds and posts countdownRunnable, which reposts
 * itself each second on the view's message queue until the count runs out, then restores the
 * normal label and enables the button.
 */
package com.drarirel.veltania.me.phoneauth.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.jvm.internal.Intrinsics;

import app.phoneauth.SmsBindingCooldown;

import app.keyboard.ResourceUtils;

public final class GetSmsVerificationButton extends FMTextView {
    /**
     * Seconds left to display; only startCountdown seeds it and only the runnable decrements it.
     */
    public int countdownSeconds;

    // Shows the remaining seconds once per second and re-enables the button when it reaches zero
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            GetSmsVerificationButton getSmsVerificationButton = GetSmsVerificationButton.this;
            getSmsVerificationButton.setText(ResourceUtils.getString(R.string.phone_auth_get_verification_cooling_time, Integer.valueOf(GetSmsVerificationButton.this.countdownSeconds)));
            GetSmsVerificationButton getSmsVerificationButton2 = GetSmsVerificationButton.this;
            // The value is decremented after it is shown, so a countdown of 3 shows 3, then 2 a
            // second later, and the run that reaches 0 restores the label at once.
            getSmsVerificationButton2.countdownSeconds = getSmsVerificationButton2.countdownSeconds - 1;
            if (GetSmsVerificationButton.this.countdownSeconds > 0) {
                GetSmsVerificationButton.this.postDelayed(this, 1000L);
            } else {
                GetSmsVerificationButton.this.setText(R.string.phone_auth_get_verification_code);
                GetSmsVerificationButton.this.setEnabled(true);
            }
        }
    };

    public GetSmsVerificationButton(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void startCountdown() {
        int remainingSeconds = SmsBindingCooldown.INSTANCE.getRemainingSeconds();
        // Zero means no cooldown, so the button is ready right away and nothing is posted.
        if (remainingSeconds == 0) {
            setText(R.string.phone_auth_get_verification_code);
            setEnabled(true);
            return;
        }
        this.countdownSeconds = remainingSeconds;
        // post runs the first label update on a later pass of the message queue, so the button is
        // already disabled when it runs.
        post(this.countdownRunnable);
        setEnabled(false);
    }

    public GetSmsVerificationButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public GetSmsVerificationButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
