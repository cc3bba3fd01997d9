/*
 * Draws a track with a highlighted span between two round thumbs and maps values 0..MAX linearly
 * onto the track between the thumb centres. A touch-down picks the thumb nearer the touch, down
 * and move events set that thumb's value, and the callback fires only when the range actually
 * changes. Every path keeps 0 <= minValue <= maxValue <= MAX.
 */
package com.drarirel.veltania.recommend.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs over the values 0..{@link #MAX}: dragging a thumb moves the nearer
 * end of the range, and the callback hears each new range.
 */
public final class DoubleHeadedDragonBar extends View {
    /** The highest value. */
    public static final int MAX = 82;

    /** Hears the range when a drag changes it. */
    public interface CallBack {
        void onValueChanged(int minValue, int maxValue);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels; it also insets the track at both ends so the thumbs fit inside the view.
     */
    private final float thumbRadius;
    private int minValue;
    private int maxValue = MAX;
    private boolean draggingMin;
    private CallBack callBack;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(0xFFE5E5E5);
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(0xFFFF4F8B);
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(0xFFFF4F8B);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setMinValue(int value) {
        // Clamped into 0..maxValue, so setMinValue(90) gives 82 with the default max.
        minValue = Math.max(0, Math.min(value, maxValue));
        invalidate();
    }

    public void setMaxValue(int value) {
        // Clamped into minValue..MAX: setMaxValue(5) while min is 10 yields 10, so lowering both
        // ends needs the min set first.
        maxValue = Math.min(MAX, Math.max(value, minValue));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        // At least 1 so valueAt never divides by zero while the view is still unmeasured.
        return Math.max(1f, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(int value) {
        return left() + trackWidth() * value / MAX;
    }

    private int valueAt(float x) {
        // Inverse of xOf, rounded to the nearest step and clamped, so a touch beyond either end
        // reads 0 or MAX.
        int value = Math.round((x - left()) / trackWidth() * MAX);
        return Math.max(0, Math.min(MAX, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        canvas.drawLine(left(), y, left() + trackWidth(), y, trackPaint);
        canvas.drawLine(xOf(minValue), y, xOf(maxValue), y, rangePaint);
        canvas.drawCircle(xOf(minValue), y, thumbRadius, thumbPaint);
        canvas.drawCircle(xOf(maxValue), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb wins; on a tie the max thumb is taken unless the touch lies
                // left of the min. With both at 40, a touch at 30 drags the min, so a closed range
                // can still open leftward.
                draggingMin = Math.abs(value - minValue) < Math.abs(value - maxValue)
                        || (value < minValue);
                // Keeps a scrolling parent from taking over the drag until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: the touch itself moves the thumb
            case MotionEvent.ACTION_MOVE:
                int oldMin = minValue;
                int oldMax = maxValue;
                if (draggingMin) {
                    minValue = Math.min(value, maxValue);
                } else {
                    maxValue = Math.max(value, minValue);
                }
                // Moves within one step leave the range unchanged and stay silent.
                if ((oldMin != minValue || oldMax != maxValue) && callBack != null) {
                    callBack.onValueChanged(minValue, maxValue);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
