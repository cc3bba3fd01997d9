/*
 * Holds a log file result with a nullable URL, empty by default, and its length, zero by default.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetLogResp(
    @SerializedName("fileUrl")
    val fileUrl: String? = "",
    @SerializedName("fileLen")
    val fileLen: Long = 0,
) : Serializable
