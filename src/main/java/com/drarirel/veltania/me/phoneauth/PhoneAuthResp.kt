package com.drarirel.veltania.me.phoneauth

import ln.c_2
import java.io.Serializable

data class PhoneAuthResp(
    @c_2("phone") val phone: String,
    @c_2("diamonds") private val diamonds: Int = 0,
    @c_2("reward_detail") val rewardDetail: String? = null
) : Serializable {
    /**
     * Transient keeps this flag out of Java serialization, so a deserialized copy reads false.
     */
    @Transient
    var isOneKey = false
}
