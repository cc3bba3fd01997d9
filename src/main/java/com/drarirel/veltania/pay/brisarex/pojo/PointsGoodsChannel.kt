/*
 * One channel option for a PointsGoods entry; if the keys are absent, channel falls back to "ali",
 * the same value as WithdrawChannel.CHANNEL_ZFB, and channelId falls back to -1.
 */
package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PointsGoodsChannel(
    @SerializedName("tag") val tag: String? = "",
    @SerializedName("channel") val channel: String = "ali",
    @SerializedName("channel_id") val channelId: Int = -1,
) : Serializable
