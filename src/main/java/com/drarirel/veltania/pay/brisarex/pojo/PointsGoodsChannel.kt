package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import ln.c_2

/**
 * channel defaults to the same value as WithdrawChannel.CHANNEL_ZFB; channelId defaults to -1.
 */
data class PointsGoodsChannel(
    @c_2("tag") val tag: String? = "",
    @c_2("channel") val channel: String = "ali",
    @c_2("channel_id") val channelId: Int = -1,
) : Serializable
