/*
 * Clips the image to a rounded rectangle covering the whole view, with the same radius on every
 * corner. setCornerRadius stores the radius and redraws. onDraw rebuilds the clip path from the
 * current size on each draw, then draws the image inside it.
 */
package com.dorrolia.baseui.widget.rounderimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose content is clipped to rounded corners of {@link #getCornerRadius()} pixels.
 * A radius of 0 draws it square.
 */
public class RoundedImageView extends AppCompatImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(float radius) {
        // A negative radius becomes 0. For example, -4 stores 0, so onDraw skips clipping.
        cornerRadius = Math.max(0f, radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius <= 0f) {
            super.onDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Saving before the clip and restoring to that count afterwards keeps the clip from
        // cutting anything the canvas draws later.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
