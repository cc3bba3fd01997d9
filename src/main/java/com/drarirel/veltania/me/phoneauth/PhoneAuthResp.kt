/*
 * Response of a phone binding read by Gson field names. isOneKey is transient, so it is neither
 * serialized nor read.
 */
package com.drarirel.veltania.me.phoneauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneAuthResp(
    @SerializedName("phone") val phone: String,
    @SerializedName("diamonds") private val diamonds: Int = 0,
    @SerializedName("reward_detail") val rewardDetail: String? = null
) : Serializable {
    @Transient
    var isOneKey = false
}
