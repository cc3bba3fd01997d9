/*
 * Holds one gift's lucky value, keyed by the gift id.
 */
package com.drarirel.veltania.appbase.biz.gift.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftLuckyValue(
    @SerializedName("gift_id") val giftId: Long,
    @SerializedName("luck_value") val luckyValue: Float = 0f,
) : Serializable {
    /**
     * Compares by identity only, so copies with identical fields are still unequal.
     */
    override fun equals(other: Any?): Boolean {
        return other === this
    }
}
