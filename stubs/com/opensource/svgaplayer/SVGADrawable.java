/*
 * Stands in for SVGAPlayer's drawable, which renders the movie's sprites: here SVGAImageView sets
 * the frame and the cleared flag, and each frame draws a pie sector clockwise from twelve o'clock,
 * so frame 4 of 10 sweeps 180 degrees.
 */
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * Stand-in for SVGAPlayer (not served): shows one frame of an {@link SVGAVideoEntity}. The movie's
 * art is not rendered; a solid placeholder disc fills up frame by frame, so playback shows.
 */
public class SVGADrawable extends Drawable {
    private final SVGAVideoEntity videoItem;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int currentFrame;
    private boolean cleared;

    public SVGADrawable(@NonNull SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        paint.setColor(0xCCFF6F91);
    }

    SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    int getCurrentFrame() {
        return currentFrame;
    }

    void setCurrentFrame(int frame) {
        if (currentFrame == frame) return;
        currentFrame = frame;
        invalidateSelf();
    }

    /** A cleared drawable draws nothing until a frame is shown again. */
    void setCleared(boolean cleared) {
        if (this.cleared == cleared) return;
        this.cleared = cleared;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (cleared || videoItem.getFrames() <= 0) return;
        Rect b = getBounds();
        float half = Math.min(b.width(), b.height()) / 2f;
        oval.set(b.exactCenterX() - half, b.exactCenterY() - half, b.exactCenterX() + half, b.exactCenterY() + half);
        canvas.drawArc(oval, -90f, 360f * (currentFrame + 1) / videoItem.getFrames(), true, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) videoItem.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) videoItem.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
