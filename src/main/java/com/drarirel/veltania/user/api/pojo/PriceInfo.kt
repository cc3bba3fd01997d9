/*
 * Price display data: tip text, a style code checked against the companion constants, the price as
 * text and as float, and button text.
 */
package com.drarirel.veltania.user.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceInfo(
    // 价格提示标签
    @SerializedName("price_tips")
    val tag: String? = "",
    // 标签样式类型
    @SerializedName("tag_style_type")
    val tagStyleType: Int = 0,
    @SerializedName("price")
    val price: String = "",
    @SerializedName("price_float")
    val priceFloat: Float = 0f,
    @SerializedName("button")
    val button: String = "",
):Serializable{
    /**
     * Codes for tagStyleType; its default 0 is the free style.
     */
    companion object{
        const val TAG_STYLE_TYPE_FREE = 0 // 免费
        const val TAG_STYLE_TYPE_REMOTE_PAY = 1
        const val TAG_STYLE_TYPE_DISCOUNT = 2 // 折扣
    }
}
