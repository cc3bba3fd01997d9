/*
 * Describes one channel with a display icon and name; its tag defaults to null, while the tags in
 * the goods types default to an empty string.
 */
package com.drarirel.veltania.pay.brisarex.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class WithdrawChannel(
    @SerializedName("channel") val channel: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("tag") val tag: String? = null,
) : Serializable {
    /**
     * Named constants for values of the channel field.
     */
    companion object {
        const val CHANNEL_ZFB = "ali"
        const val CHANNEL_BANK = "bank"
    }
}
