package com.drarirel.veltania.appbase.biz.ad

import com.google.gson.annotations.SerializedName

/**
 * One ad banner: its picture with its size in dp, and the link a tap routes to. Type 1 is a
 * recharge offer, which goes away once the user has recharged.
 */
data class BannerAd(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("image_width")
    val imageWidth: Int = 0,
    @SerializedName("image_height")
    val imageHeight: Int = 0,
    @SerializedName("jump_url")
    val jumpUrl: String? = null
)
