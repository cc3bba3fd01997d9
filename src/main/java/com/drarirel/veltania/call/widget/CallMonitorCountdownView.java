/*
 * Counts whole seconds down in its text, once per second, using a formatted string resource.
 * startCountdown arms it at most once per instance. started is never cleared, so later calls, and
 * values of zero or less, are ignored after logging.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;

import views.ViewUtils;

import app.keyboard.ResourceUtils;

/**
 * 通话监控倒计时视图
 */
public final class CallMonitorCountdownView extends FMTextView {
    public int remainingSeconds;
    public boolean started;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }

    public CallMonitorCountdownView(Context context) {
        super(context);
    }

    public CallMonitorCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallMonitorCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void startCountdown(int remainingSeconds) {
        FMLog.INSTANCE.info("CallMonitorCountdownView", "startMonitorCountdownView: " + remainingSeconds);
        if (remainingSeconds <= 0 || this.started) {
            return;
        }
        this.started = true;
        this.remainingSeconds = remainingSeconds;
        // The first run comes on the next turn of the message loop, showing the starting value
        // without a one-second wait.
        post(this.countdownRunnable);
    }

    /**
     * Shows the view and the current count, then decrements. Starting at 3 it shows 3, 2 and 1 a
     * second apart, then stops with 1 still on screen and the view still visible.
     */
    public final Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            ViewUtils.show(CallMonitorCountdownView.this);
            CallMonitorCountdownView.this.setText(ResourceUtils.getString(R.string.call_monitor_countdown_tips_format, Integer.valueOf(remainingSeconds)));
            remainingSeconds--;
            if (remainingSeconds > 0) {
                postDelayed(this, 1000L);
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops further ticks. Because started stays true, the countdown cannot be restarted on
        // this instance.
        removeCallbacks(this.countdownRunnable);
    }
}
