/*
 * Turns a Base64-encoded image into a Drawable scaled for the current screen density, and returns
 * null when decoding fails.
 */
package app.pay.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.pay.crypto.Base64Util;

import java.io.ByteArrayInputStream;
import java.io.Closeable;

public class BitmapUtils {
    public static Drawable decodeDrawable(String str, Context context) {
        // 480 is passed as the source density, so the image is treated as authored for a 480 dpi
        // screen.
        return decodeScaledDrawable(str, context, 480);
    }

    public static Drawable decodeScaledDrawable(String str, Context context, int i10) {
        ByteArrayInputStream byteArrayInputStream = null;
        BitmapDrawable bitmapDrawable = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(Base64Util.decode(str));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A non-positive density falls back to 240. inDensity and inTargetDensity together
            // make BitmapFactory scale the image; for example, density 480 on a 240 dpi screen
            // halves each dimension.
            if (i10 <= 0) {
                i10 = 240;
            }
            options.inDensity = i10;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            bitmapDrawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(byteArrayInputStream, null, options));
        } catch (Throwable unused) {
        }
        // Runs whether or not decoding threw; the stream may still be null here, and closeQuietly
        // accepts null.
        closeQuietly(byteArrayInputStream);
        return bitmapDrawable;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable unused) {
            }
        }
    }
}
