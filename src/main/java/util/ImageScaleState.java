/*
 * Computes how an image of a given size is scaled and offset inside a view for each ImageView
 * scale type. The result is kept as one uniform scale, separate x and y scales, a translation, and
 * a flag telling whether width was the fitted side. applyScaleType resets the state and then fills
 * it for a single scale type. A zero view or image dimension leaves the earlier state untouched.
 * Translations are in view units and place the top-left corner of the scaled image.
 */
package util;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageScaleState {
    /**
     * fitWidth is true when the scale came from the width ratio, so the scaled image spans the
     * view's full width.
     */
    public boolean fitWidth;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    /**
     * For FIT_XY this holds the larger of the two axis scales, while scaleX and scaleY differ.
     */
    public float scale = 1.0f;
    public float translateX;
    public float translateY;

    public final boolean isFitWidth() {
        return this.fitWidth;
    }

    public final float getScaleX() {
        return this.scaleX;
    }

    public final float getScaleY() {
        return this.scaleY;
    }

    public final float getTranslateX() {
        return this.translateX;
    }

    public final float getTranslateY() {
        return this.translateY;
    }

    // Computes scale and offset of an image inside a view the way ImageView does for the given scale type.
    public final void applyScaleType(float viewWidth, float viewHeight, float imageWidth, float imageHeight, ImageView.ScaleType scaleType) {
        Intrinsics.checkNotNullParameter(scaleType, "scaleType");
        // This guard keeps the ratios below from dividing by zero; when any size is zero the
        // method returns without calling reset.
        if (!(viewWidth == 0.0f || viewHeight == 0.0f || imageWidth == 0.0f || imageHeight == 0.0f)) {
            reset();
            // These offsets center the unscaled image and are negative when the image is larger
            // than the view.
            float centerOffsetX = (viewWidth - imageWidth) / 2.0f;
            float centerOffsetY = (viewHeight - imageHeight) / 2.0f;
            float imageAspect = imageWidth / imageHeight;
            float viewAspect = viewWidth / viewHeight;
            float heightScale = viewHeight / imageHeight;
            float widthScale = viewWidth / imageWidth;
            switch (scaleType) {
                case CENTER:
                    this.translateX = centerOffsetX;
                    this.translateY = centerOffsetY;
                    return;
                case CENTER_CROP:
                    // When the image is wider than the view, its height is fitted and the sides
                    // are cropped. Example: a 100x100 view and a 200x100 image have aspects 2 > 1,
                    // giving scale 1.0 and translateX (100 - 200) / 2 = -50.
                    if (imageAspect > viewAspect) {
                        this.scale = heightScale;
                        this.fitWidth = false;
                        this.scaleX = heightScale;
                        this.scaleY = heightScale;
                        this.translateX = (viewWidth - (imageWidth * heightScale)) / 2.0f;
                        return;
                    }
                    this.scale = widthScale;
                    this.fitWidth = true;
                    this.scaleX = widthScale;
                    this.scaleY = widthScale;
                    this.translateY = (viewHeight - (imageHeight * widthScale)) / 2.0f;
                    return;
                case CENTER_INSIDE:
                    // An image smaller than the view on both axes is only centered and never
                    // enlarged; otherwise the scale is chosen as in FIT_CENTER. Example: a 100x100
                    // image in a 100x100 view takes the fit branch with scale 1.0.
                    if (imageWidth < viewWidth && imageHeight < viewHeight) {
                        this.translateX = centerOffsetX;
                        this.translateY = centerOffsetY;
                        return;
                    }
                    if (imageAspect > viewAspect) {
                        this.scale = widthScale;
                        this.fitWidth = true;
                        this.scaleX = widthScale;
                        this.scaleY = widthScale;
                        this.translateY = (viewHeight - (imageHeight * widthScale)) / 2.0f;
                        return;
                    }
                    this.scale = heightScale;
                    this.fitWidth = false;
                    this.scaleX = heightScale;
                    this.scaleY = heightScale;
                    this.translateX = (viewWidth - (imageWidth * heightScale)) / 2.0f;
                    return;
                case FIT_CENTER:
                    // A relatively wider image fits the width and is centered vertically. Example:
                    // a 100x200 view and a 200x100 image have aspects 2 > 0.5, giving scale 0.5
                    // and translateY (200 - 50) / 2 = 75.
                    if (imageAspect > viewAspect) {
                        this.scale = widthScale;
                        this.fitWidth = true;
                        this.scaleX = widthScale;
                        this.scaleY = widthScale;
                        this.translateY = (viewHeight - (imageHeight * widthScale)) / 2.0f;
                        return;
                    }
                    this.scale = heightScale;
                    this.fitWidth = false;
                    this.scaleX = heightScale;
                    this.scaleY = heightScale;
                    this.translateX = (viewWidth - (imageWidth * heightScale)) / 2.0f;
                    return;
                case FIT_START:
                    // The scale is chosen as in FIT_CENTER but no translation is set, so the image
                    // stays at the top-left.
                    if (imageAspect > viewAspect) {
                        this.scale = widthScale;
                        this.fitWidth = true;
                        this.scaleX = widthScale;
                        this.scaleY = widthScale;
                        return;
                    }
                    this.scale = heightScale;
                    this.fitWidth = false;
                    this.scaleX = heightScale;
                    this.scaleY = heightScale;
                    return;
                case FIT_END:
                    // The image is pushed to the bottom or right edge by the full leftover space
                    // rather than half of it.
                    if (imageAspect > viewAspect) {
                        this.scale = widthScale;
                        this.fitWidth = true;
                        this.scaleX = widthScale;
                        this.scaleY = widthScale;
                        this.translateY = viewHeight - (imageHeight * widthScale);
                        return;
                    }
                    this.scale = heightScale;
                    this.fitWidth = false;
                    this.scaleX = heightScale;
                    this.scaleY = heightScale;
                    this.translateX = viewWidth - (imageWidth * heightScale);
                    return;
                case FIT_XY:
                    // Each axis is stretched independently, and fitWidth is true only when the
                    // width needs the larger scale.
                    this.scale = Math.max(widthScale, heightScale);
                    this.fitWidth = widthScale > heightScale;
                    this.scaleX = widthScale;
                    this.scaleY = heightScale;
                    return;
                default:
                    // MATRIX, the remaining ImageView scale type, lands here and is treated as
                    // fitting the width with no offset.
                    this.scale = widthScale;
                    this.fitWidth = true;
                    this.scaleX = widthScale;
                    this.scaleY = widthScale;
                    return;
            }
        }
    }

    /**
     * Restores scales of 1, zero translation and fitWidth false; applyScaleType calls this first
     * so that each branch sets only the values it changes.
     */
    public final void reset() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.scale = 1.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.fitWidth = false;
    }

}
