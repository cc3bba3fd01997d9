/*
 * Image loader handed to uCrop. The URL form checks its arguments for null and then loads the URL
 * straight into the ImageView through Glide.
 */
package app.pictureselect;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yalantis.ucrop.UCropImageEngine;

import kotlin.jvm.internal.Intrinsics;

public final class GlideCropImageLoader implements UCropImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, UCropImageEngine.OnCallbackListener<Bitmap> listener) {

    }
}
