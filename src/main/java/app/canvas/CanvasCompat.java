/*
 * Wraps Canvas.saveLayerAlpha. Above Lollipop it calls the overload without flags, and on Lollipop
 * and below it calls the overload with ALL_SAVE_FLAG; both return the save count for
 * restoreToCount.
 */
package app.canvas;

import android.graphics.Canvas;
import android.os.Build;

public class CanvasCompat {
    public static int saveLayerAlphaCompat(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        } else {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
