package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import ln.c_2

/**
 * tag defaults to null here, unlike the other tag fields.
 */
data class WithdrawChannel(
    @c_2("channel") val channel: String = "",
    @c_2("icon") val icon: String = "",
    @c_2("name") val name: String = "",
    @c_2("tag") val tag: String? = null,
) : Serializable {
    companion object {
        /**
         * Equals the default channel of PointsGoodsChannel.
         */
        const val CHANNEL_ZFB = "ali"
        const val CHANNEL_BANK = "bank"
    }
}
