/*
 * Describes one goods entry with a fee, a points value and its nested PointsGoodsChannel options.
 */
package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep these values.
 */
data class PointsGoods(
    @SerializedName("goodsId") val goodsId: String = "",
    @SerializedName("fee") val fee: Int = 0,
    @SerializedName("points") val points: Int = 0,
    @SerializedName("icon") val icon: String = "",
    @SerializedName("tag") val tag: String? = "",
    @SerializedName("channel_list") val channelList: List<PointsGoodsChannel> = emptyList()
) : Serializable
