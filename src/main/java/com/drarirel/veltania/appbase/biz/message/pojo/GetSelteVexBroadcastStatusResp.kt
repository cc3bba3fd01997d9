/*
 * Wraps a single integer status read from the willing_to_be_broadcast key.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetSelteVexBroadcastStatusResp(
    @SerializedName("willing_to_be_broadcast") val status: Int,
) : Serializable
