/*
 * Adapts Glide's Transformation so that subclasses implement only a bitmap-level transform. The
 * final resource-level transform validates the target size and resolves the original-size sentinel
 * to the source bitmap's own dimensions. It then calls the subclass with the application context
 * and Glide's shared bitmap pool, and wraps the result in a pooled resource only when a different
 * bitmap comes back.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

   public abstract Bitmap transform(Context context, BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight);

   public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
      if(!Util.isValidDimensions(outWidth, outHeight)) {
         throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
      } else {
         BitmapPool pool = Glide.get(context).getBitmapPool();
         Bitmap toTransform = resource.get();
         // Target.SIZE_ORIGINAL: use the source bitmap's own size
         if(outWidth == -2147483648) {
            outWidth = toTransform.getWidth();
         }

         if(outHeight == -2147483648) {
            outHeight = toTransform.getHeight();
         }

         Bitmap transformed = this.transform(context.getApplicationContext(), pool, toTransform, outWidth, outHeight);
         // When the subclass returns the input bitmap itself, the incoming resource is returned,
         // so no second resource wraps the same bitmap.
         return !toTransform.equals(transformed)?BitmapResource.obtain(transformed, pool):resource;
      }
   }

   /**
    * Subclasses call this so that a newly allocated bitmap scales with the same density as its
    * source.
    */
   public void copyDensity(Bitmap source, Bitmap target) {
      target.setDensity(source.getDensity());
   }
}
