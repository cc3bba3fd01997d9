/*
 * Draws a rounded card whose border stroke shrinks as a countdown runs. A white rounded background
 * is painted on every draw. While the server clock is before endTime, a stroke runs clockwise from
 * the top center for a length that falls from totalLen to zero. initSizes must run first with the
 * measured size, because it fills the segment start lengths that drawProgress and the nine segment
 * methods compare against. startCountdown stores the time window and starts a CountdownTicker,
 * which only triggers redraws; the amount of border drawn comes from ServerClock at draw time.
 * Once the window has passed, or cancelCountdown clears it, onDraw paints a thin 1 dp outline
 * instead.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function0;

import app.util.ServerClock;

import dimen.DimenUtil;

import kotlin.Unit;

public final class CallFloatCountdownView extends View {
    public static final Companion Companion = new Companion();
    /**
     * End of the countdown window in server-clock time. onDraw shows progress only while the
     * server time is below it, so the default 0, which cancelCountdown also sets, gives the thin
     * outline.
     */
    public long endTime;
    /**
     * Start of the window, from which drawProgress measures elapsed time. endTime - startTime is
     * handed to CountDownTimer as milliseconds.
     */
    public long startTime;
    /**
     * The current ticker, replaced by each startCountdown and set to null on detach.
     */
    public CountDownTimer countdownTimer;
    public final Paint paint = new Paint();
    /**
     * Reset on every draw, with each border segment appended as its own contour.
     */
    public final Path path = new Path();
    /**
     * Corner radius in pixels, used for the segment lengths, the arc bounding boxes and both
     * drawRoundRect calls.
     */
    public float cornerRadius;
    public float strokeWidth;
    /**
     * This field and the other segment starts are path lengths, measured clockwise from the top
     * center, at which each border segment begins. initSizes fills them and drawProgress compares
     * them with drawnLen.
     */
    public float bottomLineStart;
    public float leftBottomArcStart;
    public float leftLineStart;
    public float leftTopArcStart;
    /**
     * Outline rectangle for the finished state, built on the first such draw from the size at that
     * moment and reused afterwards.
     */
    public RectF borderRect;
    /**
     * Optional hook run after every ticker tick, on finish and on cancel, so an outer view can
     * refresh together with this one.
     */
    public Function0<Unit> mInvalidateCallback;
    public float rightBottomArcStart;
    public float rightLineStart;
    public float rightTopArcStart;
    public float topLeftLineStart;
    /**
     * Full border length, which drawProgress scales by the remaining fraction.
     */
    public float totalLen;
    /**
     * Horizontal middle, where the stroke starts and, at full length, ends.
     */
    public float centerX;
    /**
     * White background rectangle, inset by half the stroke, created on the first draw and reused.
     */
    public RectF backgroundRect;
    /**
     * Half the stroke width, so a stroke centered on the path stays inside the view bounds.
     */
    public float inset;
    /**
     * Length of one quarter-circle corner, 2πr / 4.
     */
    public float arcLength;
    public float startOffset;

    public static final class Companion { private Companion() {} }

    /**
     * All three constructors turn on antialiasing for the arcs and rounded rectangles.
     */
    public CallFloatCountdownView(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
    }

    public CallFloatCountdownView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.paint.setAntiAlias(true);
    }

    public CallFloatCountdownView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.paint.setAntiAlias(true);
    }

    public final float getBottomLineStart() {
        return this.bottomLineStart;
    }

    public final float getLeftBottomArcStart() {
        return this.leftBottomArcStart;
    }

    public final float getLeftLineStart() {
        return this.leftLineStart;
    }

    public final float getLeftTopArcStart() {
        return this.leftTopArcStart;
    }

    /**
     * Read by CountdownTicker on each tick and on finish.
     */
    public final Function0<Unit> getMInvalidateCallback() {
        return this.mInvalidateCallback;
    }

    public final float getTopLeftLineStart() {
        return this.topLeftLineStart;
    }

    public final float getTotalLen() {
        return this.totalLen;
    }

    public final void setBottomLineStart(float bottomLineStart) {
        this.bottomLineStart = bottomLineStart;
    }

    public final void setLeftBottomArcStart(float leftBottomArcStart) {
        this.leftBottomArcStart = leftBottomArcStart;
    }

    public final void setLeftLineStart(float leftLineStart) {
        this.leftLineStart = leftLineStart;
    }

    public final void setLeftTopArcStart(float leftTopArcStart) {
        this.leftTopArcStart = leftTopArcStart;
    }

    public final void setMInvalidateCallback(Function0<Unit> callback) {
        this.mInvalidateCallback = callback;
    }

    public final void setTopLeftLineStart(float topLeftLineStart) {
        this.topLeftLineStart = topLeftLineStart;
    }

    public final void setTotalLen(float totalLen) {
        this.totalLen = totalLen;
    }

    // Computes the path length at which each border segment starts, clockwise from the top center.
    public final void initSizes(int width, int height, int cornerRadius, int strokeWidth) {
        // Run this before the first draw, with the size the view is measured at. The segment code
        // mixes these starts with getMeasuredWidth and getMeasuredHeight. Example: width 200,
        // height 100, radius 20 and stroke 4 give an arc of 31.42 and an inset of 2. The segment
        // starts are then 78, 109.42, 165.42, 196.83, 352.83, 384.25, 440.25 and 471.66, and
        // totalLen is 549.66.
        this.cornerRadius = cornerRadius;
        this.strokeWidth = strokeWidth;
        float diameter = cornerRadius * 2;
        this.arcLength = 3.14159f * diameter / 4.0f;
        // Integer division, so an odd stroke loses half a pixel: for example, stroke 5 gives inset
        // 2.
        this.inset = strokeWidth / 2;
        this.startOffset = 0.0f;
        // Length from the top center to where the top-right corner begins. width / 2 is integer
        // division, so an odd width rounds down: 201 gives 100 - 2 - 20 = 78 with the example
        // stroke and radius.
        this.rightTopArcStart = width / 2 - this.inset - cornerRadius;
        this.rightLineStart = this.rightTopArcStart + this.arcLength;
        // Each straight side is the full side minus two radii and the stroke; height 100 gives 100
        // - 40 - 4 = 56.
        this.rightBottomArcStart = this.rightLineStart + height - diameter - strokeWidth;
        this.bottomLineStart = this.rightBottomArcStart + this.arcLength;
        this.leftBottomArcStart = this.bottomLineStart + width - diameter - strokeWidth;
        this.leftLineStart = this.leftBottomArcStart + this.arcLength;
        this.leftTopArcStart = this.leftLineStart + height - diameter - strokeWidth;
        this.topLeftLineStart = this.leftTopArcStart + this.arcLength;
        // The last stretch runs from the top-left corner back to the top center and matches the
        // first stretch. Here width / 2.0f is float division.
        this.totalLen = this.topLeftLineStart + width / 2.0f - this.inset - cornerRadius;
        this.centerX = width / 2.0f;
        // Everything afterwards is drawn as outlines, including both rounded rectangles in onDraw.
        this.paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Cancels any running ticker so only one drives redraws. The ticker's duration is the whole
     * window, while drawProgress reads the server clock for the actual position.
     */
    public final void startCountdown(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        long duration = endTime - startTime;
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountdownTicker countdownTicker = new CountdownTicker(duration, this);
        this.countdownTimer = countdownTicker;
        countdownTicker.start();
    }

    /**
     * Stops the ticker and zeroes the window, so the next draw fails the time check and shows the
     * thin outline. The callback then lets an outer view redraw too.
     */
    public final void cancelCountdown() {
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.startTime = 0L;
        this.endTime = 0L;
        postInvalidate();
        Function0<Unit> callback = this.mInvalidateCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops redraw requests once the view leaves the window; the ticker holds a reference to
        // this view.
        CountDownTimer countDownTimer = this.countdownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.countdownTimer = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Cleared each frame because drawProgress appends segments to this same path.
        this.path.reset();
        this.paint.setStrokeWidth(this.strokeWidth);
        if (this.backgroundRect == null) {
            this.backgroundRect = new RectF(this.inset, this.inset, getWidth() - this.inset, getHeight() - this.inset);
        }
        this.paint.setColor(Color.WHITE);
        RectF backgroundRect = this.backgroundRect;
        canvas.drawRoundRect(backgroundRect, this.cornerRadius, this.cornerRadius, this.paint);
        // Still inside the window, so the shrinking stroke is drawn over the background and the
        // outline is skipped.
        if (ServerClock.INSTANCE.getServerTime() < this.endTime) {
            drawProgress(canvas);
            return;
        }
        // The outline is 1 dp wide and its rectangle is inset by 0.5 dp, so the stroke lies fully
        // inside the bounds.
        this.paint.setStrokeWidth(DimenUtil.dpToPx(1));
        this.paint.setColor(352321536);
        if (this.borderRect == null) {
            this.borderRect = new RectF(DimenUtil.dpToPx(0.5f), DimenUtil.dpToPx(0.5f), getWidth() - DimenUtil.dpToPx(0.5f), getHeight() - DimenUtil.dpToPx(0.5f));
        }
        RectF borderRect = this.borderRect;
        canvas.drawRoundRect(borderRect, this.cornerRadius, this.cornerRadius, this.paint);
    }

    // The remaining border length shrinks as time passes; each segment is drawn once the length reaches it.
    public final void drawProgress(Canvas canvas) {
        this.paint.setColor(-894368);
        long serverTime = ServerClock.INSTANCE.getServerTime();
        long start = this.startTime;
        // Elapsed fraction, from 0 at startTime to 1 at endTime. With the initSizes example, at
        // halfway drawnLen is 274.83 of 549.66, which ends partway along the bottom line.
        float progress = (float) (serverTime - start) / (this.endTime - start);
        // Remaining length: at progress 0 it equals totalLen, a full ring, and at 1 it is 0.
        float drawnLen = this.totalLen * (1 - progress);
        // Each flag says whether drawnLen reaches past a segment's start. That segment's own
        // method then draws it either full or cut short.
        boolean hasTopRightLine = drawnLen > 0.0f;
        boolean hasTopRightArc = drawnLen > this.rightTopArcStart;
        boolean hasRightLine = drawnLen > this.rightLineStart;
        boolean hasBottomRightArc = drawnLen > this.rightBottomArcStart;
        boolean hasBottomLine = drawnLen > this.bottomLineStart;
        boolean hasBottomLeftArc = drawnLen > this.leftBottomArcStart;
        boolean hasLeftLine = drawnLen > this.leftLineStart;
        boolean hasTopLeftArc = drawnLen > this.leftTopArcStart;
        boolean hasTopLeftLine = drawnLen > this.topLeftLineStart;
        if (hasTopRightLine) {
            drawTopRightLine(drawnLen);
        }
        if (hasTopRightArc) {
            drawTopRightArc(drawnLen);
        }
        if (hasRightLine) {
            drawRightLine(drawnLen);
        }
        if (hasBottomRightArc) {
            drawBottomRightArc(drawnLen);
        }
        if (hasBottomLine) {
            drawBottomLine(drawnLen);
        }
        if (hasBottomLeftArc) {
            drawBottomLeftArc(drawnLen);
        }
        if (hasLeftLine) {
            drawLeftLine(drawnLen);
        }
        if (hasTopLeftArc) {
            drawTopLeftArc(drawnLen);
        }
        if (hasTopLeftLine) {
            drawTopLeftLine(drawnLen);
        }
        // All appended segments are stroked together in one call.
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * With the initSizes example, drawnLen 50 is below rightTopArcStart 78, so the line ends at
     * centerX + 50 = 150.
     */
    public final void drawTopRightLine(float drawnLen) {
        this.path.moveTo(this.centerX, this.inset);
        if (drawnLen > this.rightTopArcStart) {
            this.path.lineTo((getMeasuredWidth() - this.cornerRadius) - this.inset, this.inset);
        } else {
            this.path.lineTo(this.centerX + drawnLen, this.inset);
        }
    }

    public final void drawTopRightArc(float drawnLen) {
        // Fraction of the corner covered. Drawn length 93.71 with start 78 and arc 31.42 gives
        // 0.5, a 45-degree sweep; past the next segment's start the sweep is the full 90.
        float size = drawnLen < this.rightLineStart ? (drawnLen - this.rightTopArcStart) / this.arcLength : 1.0f;
        // Start angle -90 is the top of the corner's circle, and Android sweeps positive angles
        // clockwise, down toward the right side.
        this.path.addArc((getMeasuredWidth() - (this.cornerRadius * 2)) - this.inset, this.inset, getMeasuredWidth() - this.inset, this.inset + (this.cornerRadius * 2), -90.0f, size * 90.0f);
    }

    public final void drawRightLine(float drawnLen) {
        this.path.moveTo(getMeasuredWidth() - this.inset, this.inset + this.cornerRadius);
        if (drawnLen > this.rightBottomArcStart) {
            this.path.lineTo(getMeasuredWidth() - this.inset, (getMeasuredHeight() - this.inset) - this.cornerRadius);
        } else {
            // The partial line grows downward from the end of the top-right corner by the length
            // past rightLineStart.
            this.path.lineTo(getMeasuredWidth() - this.inset, this.inset + this.cornerRadius + (drawnLen - this.rightLineStart));
        }
    }

    public final void drawBottomRightArc(float drawnLen) {
        float size = drawnLen < this.bottomLineStart ? (drawnLen - this.rightBottomArcStart) / this.arcLength : 1.0f;
        // Starts at 0 degrees, the right side, and sweeps toward the bottom.
        this.path.addArc((getMeasuredWidth() - (this.cornerRadius * 2)) - this.inset, (getMeasuredHeight() - this.inset) - (this.cornerRadius * 2), getMeasuredWidth() - this.inset, getMeasuredHeight() - this.inset, 0.0f, 90.0f * size);
    }

    public final void drawBottomLine(float drawnLen) {
        this.path.moveTo((getMeasuredWidth() - this.inset) - this.cornerRadius, getMeasuredHeight() - this.inset);
        if (drawnLen > this.leftBottomArcStart) {
            this.path.lineTo(this.cornerRadius + this.inset, getMeasuredHeight() - this.inset);
        } else {
            // The partial line moves left from the bottom-right corner. With the halfway example,
            // 178 - (274.83 - 196.83) = 100, the bottom center.
            this.path.lineTo(((getMeasuredWidth() - this.inset) - this.cornerRadius) - (drawnLen - this.bottomLineStart), getMeasuredHeight() - this.inset);
        }
    }

    public final void drawBottomLeftArc(float drawnLen) {
        float size = drawnLen < this.leftLineStart ? (drawnLen - this.leftBottomArcStart) / this.arcLength : 1.0f;
        // Starts at 90 degrees, the bottom, and sweeps toward the left side.
        this.path.addArc(this.inset, (getMeasuredHeight() - this.inset) - (this.cornerRadius * 2), this.inset + (this.cornerRadius * 2), getMeasuredHeight() - this.inset, 90.0f, 90.0f * size);
    }

    public final void drawLeftLine(float drawnLen) {
        this.path.moveTo(this.inset, (getMeasuredHeight() - this.inset) - this.cornerRadius);
        if (drawnLen > this.leftTopArcStart) {
            this.path.lineTo(this.inset, this.cornerRadius + this.inset);
        } else {
            // The partial line rises from the bottom-left corner by the length past leftLineStart.
            this.path.lineTo(this.inset, ((getMeasuredHeight() - this.inset) - this.cornerRadius) - (drawnLen - this.leftLineStart));
        }
    }

    public final void drawTopLeftArc(float drawnLen) {
        float size = drawnLen < this.topLeftLineStart ? (drawnLen - this.leftTopArcStart) / this.arcLength : 1.0f;
        // Starts at 180 degrees, the left side, and sweeps up toward the top.
        this.path.addArc(this.inset, this.inset, (this.cornerRadius * 2) + this.inset, this.inset + (this.cornerRadius * 2), 180.0f, size * 90.0f);
    }

    public final void drawTopLeftLine(float drawnLen) {
        this.path.moveTo(this.cornerRadius + this.inset, this.inset);
        // Ends short of centerX by the length not drawn, reaching centerX and closing the ring
        // when drawnLen equals totalLen. As the last segment it needs no full-length branch.
        this.path.lineTo(this.centerX - (this.totalLen - drawnLen), this.inset);
    }
}
