/*
 * Blurs a bitmap in two steps. It first draws the bitmap shrunk by the sampling factor into a
 * pooled ARGB_8888 bitmap, then blurs that small copy with RenderScript, falling back to the
 * software FastBlur when RenderScript throws. The result stays at the reduced size. Radius and
 * sampling together define identity: equals, hashCode and the disk cache key all depend on them,
 * so Glide treats two instances with the same pair as interchangeable.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.internal.FastBlur;
import jp.wasabeef.glide.transformations.internal.RSBlur;

public class BlurTransformation extends BitmapTransformation {

   public final int radius;
   public final int sampling;


   public BlurTransformation() {
      this(25, 1);
   }

   public BlurTransformation(int radius, int sampling) {
      this.radius = radius;
      this.sampling = sampling;
   }

   public void updateDiskCacheKey(MessageDigest digest) {
      // Changing this prefix string, or the fields appended to it, changes every disk cache key,
      // so earlier cached blur results would no longer be matched.
      digest.update(("jp.wasabeef.glide.transformations.BlurTransformation.1" + this.radius + this.sampling).getBytes(Key.CHARSET));
   }

   public Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
      int width = toTransform.getWidth();
      int height = toTransform.getHeight();
      // These are integer divisions: with sampling 4, a 1000x750 source gives a 250x187 target. A
      // sampling of 0 throws ArithmeticException.
      int scaledWidth = width / this.sampling;
      int scaledHeight = height / this.sampling;
      Bitmap bitmap = pool.get(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
      this.copyDensity(toTransform, bitmap);
      Canvas canvas = new Canvas(bitmap);
      // Scaling the canvas by 1/sampling makes the full-size source, drawn at the origin, exactly
      // fill the smaller bitmap.
      canvas.scale(1.0F / this.sampling, 1.0F / this.sampling);
      Paint paint = new Paint();
      // FILTER_BITMAP_FLAG smooths the downscaled image.
      paint.setFlags(Paint.FILTER_BITMAP_FLAG);
      canvas.drawBitmap(toTransform, 0.0F, 0.0F, paint);

      Bitmap blurred;
      try {
         blurred = RSBlur.blur(context, bitmap, this.radius);
      } catch (RSRuntimeException e) {
         // RenderScript unavailable: fall back to the software blur
         blurred = FastBlur.blur(bitmap, this.radius, true);
      }

      return blurred;
   }

   public boolean equals(Object o) {
      if(o instanceof BlurTransformation) {
         BlurTransformation other = (BlurTransformation)o;
         if(other.radius == this.radius && other.sampling == this.sampling) {
            return true;
         }
      }

      return false;
   }

   public int hashCode() {
      // With the defaults, radius 25 and sampling 1, the hash is 737513610 + 25000 + 10 =
      // 737538620.
      return 737513610 + this.radius * 1000 + this.sampling * 10;
   }

   public String toString() {
      return "BlurTransformation(radius=" + this.radius + ", sampling=" + this.sampling + ")";
   }
}
