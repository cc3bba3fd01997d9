package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import ln.c_2

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class PointsGoods(
    @c_2("goodsId") val goodsId: String = "",
    @c_2("fee") val fee: Int = 0,
    @c_2("points") val points: Int = 0,
    @c_2("icon") val icon: String = "",
    @c_2("tag") val tag: String? = "",
    @c_2("channel_list") val channelList: List<PointsGoodsChannel> = emptyList()
) : Serializable
