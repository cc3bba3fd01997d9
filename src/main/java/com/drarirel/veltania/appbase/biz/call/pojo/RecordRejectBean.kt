/*
 * Holds a mutable pair of a Long time value and a reject count, both defaulting to zero.
 */
package com.drarirel.veltania.appbase.biz.call.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecordRejectBean(
    @SerializedName("time")
    var time: Long = 0,
    @SerializedName("rejectNum")
    var rejectNum: Int = 0
) :Serializable
