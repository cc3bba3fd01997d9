package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import ln.c_2

/**
 * Both lists default to empty rather than null.
 */
data class PointsGoodsResp(
    @c_2("goods_list") val goodsList: List<PointsGoods> = emptyList(),
    @c_2("channel_list") val channelList: List<WithdrawChannel> = emptyList()
) : Serializable
