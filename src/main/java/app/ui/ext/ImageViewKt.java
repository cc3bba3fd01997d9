package app.ui.ext;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import app.system.ImageUrlUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.blur.BlurTransformation;

import image.ImageLoader;

/**
 * ImageView实现
 */
public final class ImageViewKt {

    /**
     * 加载图片
     *
     * @param imageView   图片view
     * @param url         url
     * @param placeholder 占位符
     */
    public static final void loadImage(@NotNull ImageView imageView, @Nullable String str, int i10) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Plain loads ask ImageUrlUtil for the 400 resize of the url; loadImageWithCallback uses
        // the smaller 200.
        ImageLoader.loadImage(imageView, ImageUrlUtil.INSTANCE.appendResize400(str), i10);
    }

    /**
     * 加载图像与回调
     *
     * @param imageView     图片view
     * @param url           url
     * @param placeholder   占位符
     * @param listener      侦听器
     */
    public static final void loadImageWithCallback(@NotNull ImageView imageView, @Nullable String str, int i10, @Nullable RequestListener<Drawable> glideRequestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ImageLoader.INSTANCE.loadImage(imageView, ImageUrlUtil.INSTANCE.appendResize200(str), i10, glideRequestListener);
    }

    public static /* synthetic */ void loadImageWithCallback$default(ImageView imageView, String str, int i10, RequestListener glideRequestListener, int i11, Object obj) {
        // Omitted arguments become placeholder 0 and no listener.
        if ((i11 & 2) != 0) {
            i10 = 0;
        }
        if ((i11 & 4) != 0) {
            glideRequestListener = null;
        }
        loadImageWithCallback(imageView, str, i10, glideRequestListener);
    }

    public static final void loadBlurImage(@NotNull ImageView imageView, @Nullable String str, @DrawableRes int i10, int i11, int i12) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Goes straight to Glide with the raw url, skipping ImageLoader and the resize helpers,
        // and blurs with BlurTransformation(i11, i12).
        Glide.with(imageView.getContext()).load(str).placeholder(i10).apply(RequestOptions.bitmapTransform(new BlurTransformation(i11, i12))).into(imageView);
    }

    public static /* synthetic */ void loadBlurImage$default(ImageView imageView, String str, int i10, int i11, int i12, int i13, Object obj) {
        // Omitted arguments become placeholder 0, i11 25 and i12 3.
        if ((i13 & 2) != 0) {
            i10 = 0;
        }
        if ((i13 & 4) != 0) {
            i11 = 25;
        }
        if ((i13 & 8) != 0) {
            i12 = 3;
        }
        loadBlurImage(imageView, str, i10, i11, i12);
    }
}
