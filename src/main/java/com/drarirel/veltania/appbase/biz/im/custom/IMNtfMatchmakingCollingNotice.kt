/*
 * Gson-mapped notice that carries a message and a timestamp in seconds.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IMNtfMatchmakingCollingNotice(
    @SerializedName("message") val message: String,
    @SerializedName("colling_timestamp") val collingTimestamp: Long
) : Serializable {
    /**
     * Converts seconds to milliseconds, so 5 becomes 5000.
     */
    val collingTimestampMs: Long
        get() = collingTimestamp * 1000
}
