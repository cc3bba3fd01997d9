/*
 * Describes one image of a moment by URL and pixel size, plus ratio constants. isAdd is transient,
 * so Java serialization skips it and a deserialized copy reads false rather than true.
 */
package com.drarirel.veltania.moment.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentImageInfo(
    @SerializedName("url") val url: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @Transient var isAdd: Boolean = true
) : Serializable {
    companion object {
        const val LANDSCAPE_RATE: Float = 0.6166667f// 横屏比例
        const val PORTRAIT_RATE: Float = 0.50555557f// 竖屏比例
        const val SQUARE_RATE: Float = 0.50555557f// 方形比例
    }
}
