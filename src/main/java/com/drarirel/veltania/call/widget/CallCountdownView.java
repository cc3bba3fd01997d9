/*
 * Draws a pill-shaped countdown outline: onDraw strokes the full rounded rectangle, then strokes
 * one path built from four quarter segments that shrink as currAngleDegree rises from 0 to 360.
 * startCountdown resets the angle, derives a per-tick step and starts an AngleCountdownTimer,
 * whose ticks raise the angle and request redraws until onFinish sets 360. Angle 0 is the top
 * centre, and the consumed part grows leftward from there, down the left end, along the bottom and
 * up the right end. cancelCountdown and onDetachedFromWindow both stop the timer.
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

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import dimen.DimenUtil;

public final class CallCountdownView extends View {

    public static final Companion Companion = new Companion();
    public final Paint paint;
    public final int strokeWidth;
    public RectF roundRect;
    public final Path path;
    public final float padding;
    /**
     * Consumed angle in degrees; onDraw builds each quarter only while this is below that
     * quarter's upper bound of 90, 180, 270 or 360.
     */
    public float currAngleDegree;
    public float angleUpdateStep;
    public CountDownTimer timer;

    public CallCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        this.strokeWidth = DimenUtil.dpToPx(3);
        this.padding = (float)DimenUtil.dpToPx((float)1.5);
        this.path = new Path();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setAntiAlias(true);
    }

    public CallCountdownView(Context context) {
        super(context);
        this.paint = new Paint();
        this.strokeWidth = DimenUtil.dpToPx(3);
        this.padding = (float)DimenUtil.dpToPx((float)1.5);
        this.path = new Path();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setAntiAlias(true);
    }

    /**
     * Bottom-left arc (6 to 9 o'clock) plus the left half of the bottom line. Both are whole up to
     * angle 90; up to 180 - tangAngle the arc's sweep shrinks linearly toward 6 o'clock; past that
     * only the line is left, starting at centerX - tan(180 - angle) * radius and closing on
     * centerX at 180.
     */
    public final void drawLeftArcSegment(float centerX, float radius, int angle, double tangAngle) {
        float arcSweepAngle = 1.0F;
        float startAngle = -270.0F;
        float rightX = radius + this.padding;
        float rightY = (float)this.getHeight() - this.padding;
        float leftX;
        float leftY;
        if ((double)angle > (double)180 - tangAngle) {
            arcSweepAngle = 0.0F;
            leftX = (float)((double)centerX - Math.tan(Math.toRadians((double)(180 - angle))) * (double)radius);
            leftY = (float)this.getHeight() - this.padding;
        } else if (angle > 90) {
            arcSweepAngle = 1.0F - (float)(angle - 90) / (float)(90 - tangAngle);
            leftX = rightX;
            leftY = (float)this.getHeight() - this.padding;
        } else {
            leftX = rightX;
            leftY = rightY;
        }

        this.path.addArc(this.padding, this.padding, (float)(this.strokeWidth / 2) + radius * (float)2, (float)this.getHeight() - this.padding, startAngle, arcSweepAngle * 90.0F);
        this.path.moveTo(leftX, rightY);
        this.path.lineTo(centerX, leftY);
    }

    /**
     * Right half of the bottom line plus the bottom-right arc (3 to 6 o'clock). Both are whole up
     * to 180; for the next tangAngle degrees the line's left end moves right by tan(angle - 180) *
     * radius; after that the line is skipped and the sweep falls linearly to 0 at 270.
     */
    public final void drawBottomArcSegment(float centerX, float radius, int angle, double tangAngle) {
        float arcSweepAngle = 1.0F;
        float startAngle = 0.0F;
        float leftX = centerX;
        float leftY = (float)this.getHeight() - this.padding;
        float rightX = (float)this.getWidth() - this.padding - radius;
        float rightY = (float)this.getHeight() - this.padding;
        boolean draw;
        if (angle > 180) {
            double degree = (double)(angle - 180);
            if (degree < tangAngle) {
                leftX = (float)((double)leftX + Math.tan(Math.toRadians(degree)) * (double)radius);
                draw = true;
            } else {
                arcSweepAngle = (float)1 - (float)((degree - tangAngle) / (float)(90 - tangAngle));
                draw = false;
            }
        } else {
            draw = true;
        }

        if (draw) {
            this.path.moveTo(leftX, leftY);
            this.path.lineTo(rightX, rightY);
        }

        this.path.addArc((float)this.getWidth() - this.padding - radius * (float)2, this.padding, (float)this.getWidth() - this.padding, (float)this.getHeight() - this.padding, startAngle, arcSweepAngle * 90.0F);
    }

    /**
     * Left half of the top line plus the top-left arc (9 to 12 o'clock). Below tangAngle the line
     * starts at centerX - tan(angle) * radius: with tangAngle ≈ 68.9 and radius 27, angle 30
     * starts it 15.6 px left of centre. From tangAngle to 90 only the arc is added, its sweep at
     * 80 being 1 - 11.1 / 21.1 ≈ 0.47 of 90°.
     */
    public final void drawTopArcSegment(float centerX, float radius, int angle, double tangAngle) {
        float arcSweepAngle = 1.0F;
        float startAngle = -180.0F;
        boolean draw;
        float leftX = centerX;
        if ((double)angle < tangAngle) {
            leftX = (float)((double)centerX - Math.tan(Math.toRadians((double)angle)) * (double)radius);
            draw = true;
        } else {
            arcSweepAngle = (float)1 - (float)(((double)angle - tangAngle) / (float)(90 - tangAngle));
            draw = false;
        }

        if (draw) {
            this.path.moveTo(leftX, this.padding);
            this.path.lineTo(this.padding + radius, this.padding);
        }

        this.path.addArc(this.padding, this.padding, (float)(this.strokeWidth / 2) + radius * (float)2, (float)this.getHeight() - this.padding, startAngle, arcSweepAngle * 90.0F);
    }

    /**
     * Top-right arc (12 to 3 o'clock) plus the right half of the top line. Until 270 both are
     * whole; up to 360 - tangAngle the sweep shrinks toward 12 o'clock; beyond that only the line
     * from centerX + tan(360 - angle) * radius to centerX remains, vanishing at 360.
     */
    public final void drawRightArcSegment(float centerX, float radius, int angle, double tangAngle) {
        float arcSweepAngle = 1.0F;
        float startAngle = -90.0F;
        float rightX = (float)this.getWidth() - this.padding - radius;
        if ((double)angle > (double)360 - tangAngle) {
            arcSweepAngle = 0.0F;
            rightX = (float)((double)centerX + Math.tan(Math.toRadians((double)(360 - angle))) * (double)radius);
        } else if (angle > 270) {
            arcSweepAngle = 1.0F - (float)(angle - 270) / (float)(90 - tangAngle);
        }

        this.path.addArc((float)this.getWidth() - this.padding - radius * (float)2, this.padding, (float)this.getWidth() - this.padding, (float)this.getHeight() - this.padding, startAngle, arcSweepAngle * 90.0F);
        this.path.moveTo(rightX, this.padding);
        this.path.lineTo(centerX, this.padding);
    }

    public final void cancelCountdown() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        ViewUtils.hide((View)this);
    }

    public final void startCountdown(long remainTime) {
        FMLog.INSTANCE.debug("CallCountdownView", "startCountdown remainTime=" + remainTime);
        // Cancelling first stops an older timer from also adding its step to the shared angle.
        CountDownTimer previousTimer = this.timer;
        if (previousTimer != null) {
            previousTimer.cancel();
        }

        // One step per 100 ms tick: remainTime 10000 gives 100 ticks of 3.6°. Integer division
        // drops any remainder below 100 ms, and onFinish sets 360 regardless of how many ticks
        // arrived.
        this.angleUpdateStep = 360.0F / (float)(remainTime / (long)100);
        this.currAngleDegree = 0.0F;
        CountDownTimer countDownTimer = new AngleCountdownTimer(remainTime, this);
        this.timer = countDownTimer;
        countDownTimer.start();
        ViewUtils.show((View)this);
    }

    public final float getAngleUpdateStep() {
        return this.angleUpdateStep;
    }

    public final void setAngleUpdateStep(float angleUpdateStep) {
        this.angleUpdateStep = angleUpdateStep;
    }

    public final float getCurrAngleDegree() {
        return this.currAngleDegree;
    }

    public final void setCurrAngleDegree(float currAngleDegree) {
        this.currAngleDegree = currAngleDegree;
    }

    public final RectF getRoundRect() {
        return this.roundRect;
    }

    public final void setRoundRect(RectF roundRect) {
        this.roundRect = roundRect;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // With the reference cleared, a later cancelCountdown finds nothing to stop.
        this.timer = (CountDownTimer)null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        boolean drawLastQuarter = false;
        canvas.drawColor(Color.TRANSPARENT);
        float viewWidth = (float)this.getWidth();
        float viewHeight = (float)this.getHeight();
        float centerX = viewWidth / (float)2;
        float centerY = viewHeight / (float)2;
        // Kept in step with the current size. Nothing is drawn while the size is 0.
        if (viewWidth <= 0.0F || viewHeight <= 0.0F) {
            return;
        }

        // Reused across frames and reset to the current size on each draw, so resizes are followed
        // without a new allocation.
        if (this.roundRect == null) {
            this.roundRect = new RectF(this.padding, this.padding, viewWidth - this.padding, viewHeight - this.padding);
        } else {
            this.roundRect.set(this.padding, this.padding, viewWidth - this.padding, viewHeight - this.padding);
        }

        this.paint.setColor(1006632959);
        RectF rect = this.roundRect;
        Intrinsics.checkNotNull(rect);
        // A corner radius of half the height makes the ends semicircular; the remaining path is
        // stroked over this outline in the second color.
        canvas.drawRoundRect(rect, centerY, centerY, this.paint);
        this.paint.setColor(-894368);
        // All segment methods append to this one path, so without the reset the segments of
        // earlier frames would pile up.
        this.path.reset();
        // y is the corner-arc radius; tanTheta is the angle in degrees between the vertical and a
        // ray, at distance y, to where a straight half-edge meets its arc. E.g. 200×60 px, 6 px
        // stroke, 3 px padding: y = 27, atan(70 / 27) ≈ 68.9°.
        float y = (viewHeight - (float)this.strokeWidth) / (float)2;
        double tanTheta = (float)Math.atan((viewWidth / (float)2 - this.padding - y) / y) * 180 / 3.141592653589793;
        // At angle 120, for example, the top quarter is skipped, the left one is partial, and the
        // bottom and right ones are whole; segments get the angle truncated to whole degrees.
        boolean drawFirstQuarter = this.currAngleDegree < 90.0F;
        boolean drawSecondQuarter = this.currAngleDegree < 180.0F;
        boolean drawThirdQuarter = this.currAngleDegree < 270.0F;
        if (this.currAngleDegree < 360.0F) {
            drawLastQuarter = true;
        }

        if (drawFirstQuarter) {
            this.drawTopArcSegment(centerX, y, (int)this.currAngleDegree, tanTheta);
        }

        if (drawSecondQuarter) {
            this.drawLeftArcSegment(centerX, y, (int)this.currAngleDegree, tanTheta);
        }

        if (drawThirdQuarter) {
            this.drawBottomArcSegment(centerX, y, (int)this.currAngleDegree, tanTheta);
        }

        if (drawLastQuarter) {
            this.drawRightArcSegment(centerX, y, (int)this.currAngleDegree, tanTheta);
        }

        canvas.drawPath(this.path, this.paint);
    }

    public CallCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        this.strokeWidth = DimenUtil.dpToPx(3);
        this.padding = (float)DimenUtil.dpToPx((float)1.5);
        this.path = new Path();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth((float)this.strokeWidth);
        this.paint.setAntiAlias(true);
    }

    public static final class Companion {
        public Companion() {
        }
    }

}
