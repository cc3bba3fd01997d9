/*
 * Shows the matchmaking notice as a tappable bar with a label and a countdown to the notice's
 * deadline, and reports close taps and expiry to a single listener. setNotice stores the notice,
 * writes its message and starts the tick loop. tickRunnable then reposts itself on this view's
 * message queue once a second until the deadline passes, when it calls onExpired and stops.
 * startTicking, stopTicking and detaching from the window start or cancel that same loop, and each
 * start first removes any pending tick.
 */
package com.drarirel.veltania.message.conversation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarirel.veltania.appbase.biz.im.custom.IMNtfMatchmakingCollingNotice;
import com.drarirel.veltania.appbase.util.TimeFormatUtil;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.LayoutMatchmakingCollingNoticeBinding;
import com.dorrolia.baseutil.log.FMLog;

import dimen.DimenUtil;

import app.router.Router;

public final class MatchmakingCollingNoticeLayout extends LinearLayout {

    public static final Companion Companion = new Companion();

    public final LayoutMatchmakingCollingNoticeBinding binding;
    public IMNtfMatchmakingCollingNotice notice;
    private static final String TAG = "MatchmakingCollingNoticeLayout";

    /**
     * Each run reads the notice field afresh, so a later setNotice takes effect on the next tick;
     * with no notice the loop ends without rescheduling.
     */
    public final Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            IMNtfMatchmakingCollingNotice current = notice;
            if (current == null) return;

            FMLog.INSTANCE.debugChecked(TAG, "MatchmakingCollingNoticeLayout", true);

            // The deadline is checked before the text is updated. For a deadline 2500 ms away, the
            // ticks at 0, 1000 and 2000 ms update the text; the tick at 3000 ms finds the deadline
            // passed, calls onExpired and posts nothing more.
            if (current.getCollingTimestampMs() < System.currentTimeMillis()) {
                MatchmakingCollingNoticeListener listener = mListener;
                if (listener != null) {
                    listener.onExpired();
                }
                return;
            }

            binding.tvCountdown.setText(
                TimeFormatUtil.INSTANCE.formatCountdown(current.getCollingTimestampMs(), System.currentTimeMillis())
            );
            postDelayed(this, 1000L);
        }
    };

    // 唯一监听：关闭时通知外层
    public MatchmakingCollingNoticeListener mListener;

    public MatchmakingCollingNoticeLayout(Context context) {
        super(context);
        binding = LayoutMatchmakingCollingNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public MatchmakingCollingNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutMatchmakingCollingNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    public MatchmakingCollingNoticeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LayoutMatchmakingCollingNoticeBinding.inflate(LayoutInflater.from(getContext()), this);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.shape_matchmaking_colling_notice_bg);
        setPadding(DimenUtil.dpToPx(12), 0, 0, 0);

        // Tapping the bar outside the close icon opens the /user/activeInfo route; the close icon
        // has its own listener.
        setOnClickListener(v -> Router.route$default(Router.INSTANCE, "/user/activeInfo", null, 0, 6, null));
        // The close icon reports the current notice through onNoticeAccepted and does nothing
        // until setNotice has run.
        binding.ivClose.setOnClickListener(v -> {
            IMNtfMatchmakingCollingNotice n = notice;
            if (n == null) return;

            MatchmakingCollingNoticeListener l = mListener;
            if (l != null) {
                l.onNoticeAccepted(n);
            }
        });
    }

    public void setMListener(@Nullable MatchmakingCollingNoticeListener listener) {
        mListener = listener;
    }

    @Nullable
    public MatchmakingCollingNoticeListener getMListener() {
        return mListener;
    }

    public void setNotice(@NonNull IMNtfMatchmakingCollingNotice notice) {
        this.notice = notice;
        binding.tvLabel.setText(notice.getMessage());
        // 启动倒计时
        removeCallbacks(tickRunnable);
        post(tickRunnable);
    }

    /**
     * 开始倒计时
     */
    public void startTicking() {
        // Returns without posting only when no notice was ever set. The notice is not cleared on
        // expiry, so restarting after the deadline posts a tick that calls onExpired again.
        if (notice == null) return;

        removeCallbacks(tickRunnable);
        post(tickRunnable);
    }

    /**
     * 停止倒计时
     */
    public void stopTicking() {
        removeCallbacks(tickRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending tick so the loop stops with the view. Nothing restarts it on
        // reattach, so startTicking must be called again.
        removeCallbacks(tickRunnable);
    }

    public interface MatchmakingCollingNoticeListener {
        void onNoticeAccepted(@NonNull IMNtfMatchmakingCollingNotice notice);

        /**
         * 倒计时结束时触发
         */
        void onExpired();
    }

    public static final class Companion {
        public Companion() {}
    }
}
