/*
 * Adapts the picture selector's ImageEngine to the app's ImageLoader, used through one shared
 * instance from getInstance.
 */
package com.drarirel.veltania.appbase.image.pictureselector

import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.engine.ImageEngine
import image.ImageLoader

class GlideImageEngine : ImageEngine {
    /**
     * Every load variant, including the sized overload, hands only the view and URL to
     * ImageLoader.loadImage; the context argument is not used.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        ImageLoader.loadImage(imageView, url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.loadImage(imageView, url)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        ImageLoader.loadImage(imageView, url)
    }

    override fun loadImage(
        context: Context,
        imageView: ImageView,
        url: String,
        maxWidth: Int,
        maxHeight: Int
    ) {
        ImageLoader.loadImage(imageView, url)
    }

    override fun pauseRequests(context: Context) {
    }

    override fun resumeRequests(context: Context) {
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * create a single engine.
         */
        private val lazyInstance = lazy { GlideImageEngine() }

        fun getInstance(): GlideImageEngine {
            return lazyInstance.value
        }
    }
}
