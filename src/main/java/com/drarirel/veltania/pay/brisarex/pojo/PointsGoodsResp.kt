/*
 * Wraps a response holding PointsGoods offers and WithdrawChannel entries; either list stays empty
 * when its JSON key is absent.
 */
package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PointsGoodsResp(
    @SerializedName("goods_list") val goodsList: List<PointsGoods> = emptyList(),
    @SerializedName("channel_list") val channelList: List<WithdrawChannel> = emptyList()
) : Serializable
