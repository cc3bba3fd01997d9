/*
 * Shows a tappable label with a skip countdown and reports either the end of the count or a user
 * skip to a CountdownListener. CountdownTask lowers remainingSeconds by one per run, refreshes the
 * label through setCountdownText, and reposts itself with ThreadHelper.executeDelayed after 1000
 * ms until the count goes negative, then calls onCountdownFinished. A tap on the label runs
 * onSkipClick, which sets the shared skipped flag so the next task run exits at once, and then
 * calls onSkip. Nothing in this class posts the task for its first run, so a caller sets
 * remainingSeconds and starts countdownTask itself.
 */
package com.drarirel.veltania.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.R;
import com.drarirel.veltania.databinding.LayoutCountdownBinding;
import com.dorrolia.baseutil.thread.ThreadHelper;

import app.keyboard.ResourceUtils;

public final class SplashCountdownLayout extends FrameLayout {
    public final LayoutCountdownBinding binding;
    public final CountdownTask countdownTask;
    /**
     * Public and writable: the caller sets the starting count before the first run, and each run
     * of the task lowers it by one before showing it.
     */
    public int remainingSeconds;
    public CountdownListener countdownListener;
    /**
     * Set only by a skip click and never cleared, so after one skip the task stays stopped for the
     * life of this view.
     */
    private boolean skipped;

    /**
     * Each constructor inflates the countdown layout into this view, creates the single
     * CountdownTask and wires the label's click to onSkipClick.
     */
    public SplashCountdownLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutCountdownBinding binding = LayoutCountdownBinding.inflate(inflater, this);
        this.binding = binding;
        this.countdownTask = new CountdownTask();
        binding.countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashCountdownLayout.onSkipClick(SplashCountdownLayout.this, view);
            }
        });
    }

    public SplashCountdownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutCountdownBinding binding = LayoutCountdownBinding.inflate(inflater, this);
        this.binding = binding;
        this.countdownTask = new CountdownTask();
        binding.countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashCountdownLayout.onSkipClick(SplashCountdownLayout.this, view);
            }
        });
    }

    public SplashCountdownLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LayoutCountdownBinding binding = LayoutCountdownBinding.inflate(inflater, this);
        this.binding = binding;
        this.countdownTask = new CountdownTask();
        binding.countdownText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashCountdownLayout.onSkipClick(SplashCountdownLayout.this, view);
            }
        });
    }

    /**
     * Sets skipped before notifying, so a task run that is already queued returns without changing
     * the count, the text or calling onCountdownFinished.
     */
    public static final void onSkipClick(SplashCountdownLayout splashCountdownLayout, View view) {
        splashCountdownLayout.skipped = true;
        // A null listener is allowed; the skip click then only stops the countdown task.
        CountdownListener countdownListener = splashCountdownLayout.countdownListener;
        if (countdownListener == null) {
            return;
        }
        countdownListener.onSkip();
    }

    public final void setCountdownText(int seconds) {
        // Zero and negative counts show the plain jump text; positive counts are filled into the
        // countdown format string as its argument.
        if (seconds <= 0) {
            this.binding.countdownText.setText(R.string.text_jump);
        } else {
            this.binding.countdownText.setText(ResourceUtils.getString(R.string.text_jump_countdown, Integer.valueOf(seconds)));
        }
    }

    public final CountdownListener getMCountdownListener() {
        return this.countdownListener;
    }

    public final void setMCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public interface CountdownListener {
        void onCountdownFinished();

        void onSkip();
    }

    // Counts down one second per run and reposts itself until the count drops below zero.
    public final class CountdownTask implements Runnable {
        public CountdownTask() {
        }

        @Override
        public void run() {
            if (SplashCountdownLayout.this.skipped) {
                return;
            }
            SplashCountdownLayout splashCountdownLayout = SplashCountdownLayout.this;
            splashCountdownLayout.remainingSeconds = splashCountdownLayout.remainingSeconds - 1;
            splashCountdownLayout.setCountdownText(splashCountdownLayout.remainingSeconds);
            // Starting from 3, runs show 2 and 1, then the plain text at 0 and again at -1; that
            // fourth run stops reposting and calls onCountdownFinished.
            if (SplashCountdownLayout.this.remainingSeconds >= 0) {
                ThreadHelper.executeDelayed(this, 1000L);
                return;
            }
            CountdownListener countdownListener = SplashCountdownLayout.this.getMCountdownListener();
            if (countdownListener == null) {
                return;
            }
            countdownListener.onCountdownFinished();
        }
    }
}
