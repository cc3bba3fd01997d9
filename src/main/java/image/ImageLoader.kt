package image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener

/**
 * Loads images into image views with Glide. [url] may be anything Glide loads (a URL or path
 * string, a Uri, a File, a resource id); a [placeholder] of 0 shows none.
 */
object ImageLoader {
    @JvmStatic
    @JvmOverloads
    fun loadImage(
        imageView: ImageView,
        url: Any?,
        placeholder: Int = 0,
        listener: RequestListener<Drawable>? = null,
    ) {
        var request = Glide.with(imageView).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        if (listener != null) request = request.listener(listener)
        request.into(imageView)
    }
}

fun ImageView.load(url: Any?) = ImageLoader.loadImage(this, url)

fun ImageView.loadUrl(url: String?) = ImageLoader.loadImage(this, url)

fun ImageView.loadImageUri(uri: Any?, placeholder: Int = 0) = ImageLoader.loadImage(this, uri, placeholder)
