/*
 * Loads images into ImageViews in three ways. loadImage and loadImageWithCallback pass the url
 * through ImageUrlUtil's appendResize400 or appendResize200 and hand it to ImageLoader; the latter
 * also passes a Glide RequestListener. loadBlurImage loads the raw url with Glide and a blur
 * transformation. The $default methods fill in omitted arguments from a bit mask before calling
 * the matching method.
 */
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
    public static final void loadImage(@NotNull ImageView imageView, @Nullable String url, int placeholder) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Uses appendResize400, while loadImageWithCallback uses appendResize200 instead.
        ImageLoader.loadImage(imageView, ImageUrlUtil.INSTANCE.appendResize400(url), placeholder);
    }

    /**
     * 加载图像与回调
     *
     * @param imageView     图片view
     * @param url           url
     * @param placeholder   占位符
     * @param listener      侦听器
     */
    public static final void loadImageWithCallback(@NotNull ImageView imageView, @Nullable String url, int placeholder, @Nullable RequestListener<Drawable> glideRequestListener) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        ImageLoader.INSTANCE.loadImage(imageView, ImageUrlUtil.INSTANCE.appendResize200(url), placeholder, glideRequestListener);
    }

    /**
     * Bit 2 of mask marks placeholder as omitted and bit 4 marks the listener; url has no default
     * and is always passed through. With mask 6 the call becomes loadImageWithCallback(imageView,
     * url, 0, null).
     */
    public static void loadImageWithCallback$default(ImageView imageView, String url, int placeholder, RequestListener glideRequestListener, int mask, Object handler) {
        if ((mask & 2) != 0) {
            placeholder = 0;
        }
        if ((mask & 4) != 0) {
            glideRequestListener = null;
        }
        loadImageWithCallback(imageView, url, placeholder, glideRequestListener);
    }

    /**
     * placeholder is passed to Glide as given, including 0 from the default method; radius and
     * sampling go to BlurTransformation unchanged.
     */
    public static final void loadBlurImage(@NotNull ImageView imageView, @Nullable String url, @DrawableRes int placeholder, int radius, int sampling) {
        Intrinsics.checkNotNullParameter(imageView, "<this>");
        // Goes straight to Glide with the raw url, skipping ImageLoader and the resize helpers,
        // and blurs with BlurTransformation(radius, sampling).
        Glide.with(imageView.getContext()).load(url).placeholder(placeholder).apply(RequestOptions.bitmapTransform(new BlurTransformation(radius, sampling))).into(imageView);
    }

    public static void loadBlurImage$default(ImageView imageView, String url, int placeholder, int radius, int sampling, int mask, Object handler) {
        // Omitted arguments become placeholder 0, radius 25 and sampling 3.
        if ((mask & 2) != 0) {
            placeholder = 0;
        }
        if ((mask & 4) != 0) {
            radius = 25;
        }
        if ((mask & 8) != 0) {
            sampling = 3;
        }
        // With mask 14 all three are omitted and the call becomes loadBlurImage(imageView, url, 0,
        // 25, 3).
        loadBlurImage(imageView, url, placeholder, radius, sampling);
    }
}
