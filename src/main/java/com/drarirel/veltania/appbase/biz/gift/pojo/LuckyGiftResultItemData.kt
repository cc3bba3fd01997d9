/*
 * Holds one lucky-gift result entry as a Gson-mapped, Serializable value, where type tells whether
 * it describes a gift or diamonds.
 */
package com.drarirel.veltania.appbase.biz.gift.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LuckyGiftResultItemData(
    val type: Int = 0,
    @SerializedName("num")
    val num: Float = 0f,
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("value_desc")
    val valueDesc: String = "",
    @SerializedName("gift")
    val giftInfo: GiftInfo? = null,
) : Serializable {
    companion object {
        /**
         * Codes for type: 2 marks a gift entry and 1 a diamond entry.
         */
        const val TYPE_GIFT = 2
        const val TYPE_DIAMOND = 1
    }
}
