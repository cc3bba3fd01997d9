package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Stand-in for SVGAPlayer (not served): an ImageView that plays the {@link SVGADrawable} it shows,
 * frame by frame at the movie's frame rate, {@link #setLoops loops} times (0: until stopped),
 * reporting to its {@link SVGACallback}.
 */
public class SVGAImageView extends ImageView {
    private boolean isAnimating;
    private int loops;
    // a stop (or the end of the last loop) blanks the view
    private final boolean clearsAfterStop = true;
    private SVGACallback callback;
    private ValueAnimator animator;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public int getLoops() {
        return loops;
    }

    /** How many times a started run plays the movie; 0 or less plays until stopped. */
    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem != null ? new SVGADrawable(videoItem) : null);
    }

    /** Plays the movie from its first frame. */
    public void startAnimation() {
        play(0);
    }

    /** Shows {@code frame}; with {@code andPlay} the movie plays on from there, else it rests on it. */
    public void stepToFrame(int frame, boolean andPlay) {
        pauseRun();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        int frames = drawable.getVideoItem().getFrames();
        int target = Math.max(0, Math.min(frame, frames - 1));
        drawable.setCleared(false);
        drawable.setCurrentFrame(target);
        if (andPlay) {
            play(target);
        } else if (callback != null) {
            callback.onStep(target, (target + 1) / (double) frames);
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    /** Ends the run (telling the callback it finished); {@code clear} blanks the view. */
    public void stopAnimation(boolean clear) {
        boolean wasRunning = pauseRun();
        SVGADrawable drawable = svgaDrawable();
        if (clear && drawable != null) drawable.setCleared(true);
        if (wasRunning && callback != null) callback.onFinished();
    }

    /** Blanks the view until a frame is shown again. */
    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) drawable.setCleared(true);
    }

    private SVGADrawable svgaDrawable() {
        return getDrawable() instanceof SVGADrawable ? (SVGADrawable) getDrawable() : null;
    }

    private void play(int startFrame) {
        pauseRun();
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null) return;
        SVGAVideoEntity movie = drawable.getVideoItem();
        int endFrame = movie.getFrames() - 1;
        int start = Math.max(0, Math.min(startFrame, endFrame));
        drawable.setCleared(false);
        drawable.setCurrentFrame(start);
        ValueAnimator run = ValueAnimator.ofInt(start, endFrame);
        run.setInterpolator(new LinearInterpolator());
        run.setDuration((endFrame - start + 1) * 1000L / movie.getFPS());
        run.setRepeatCount(loops > 0 ? loops - 1 : ValueAnimator.INFINITE);
        run.addUpdateListener(a -> {
            int frame = (int) a.getAnimatedValue();
            if (frame != drawable.getCurrentFrame()) {
                drawable.setCurrentFrame(frame);
                if (callback != null) callback.onStep(frame, (frame + 1) / (double) movie.getFrames());
            }
        });
        run.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) callback.onRepeat();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) return;
                isAnimating = false;
                animator = null;
                // A run until stopped ends only where the host cuts an endless animator short
                // (Robolectric plays it twice); the movie then rests on its last frame.
                if (clearsAfterStop && loops > 0) drawable.setCleared(true);
                if (callback != null) callback.onFinished();
            }
        });
        animator = run;
        isAnimating = true;
        run.start();
    }

    /** Ends the current run where it is, without callbacks; true if one was running. */
    private boolean pauseRun() {
        ValueAnimator run = animator;
        if (run == null) return false;
        animator = null;
        isAnimating = false;
        run.cancel();
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }
}
