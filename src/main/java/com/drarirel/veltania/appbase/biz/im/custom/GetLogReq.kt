/*
 * Describes a Gson-mapped, Serializable log request that names a log type, an optional name and
 * path, and a numeric type.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetLogReq(
    @SerializedName("logType")
    val logType: String,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("type")
    val type: Int,
    @SerializedName("path")
    val path: String? = null,
) : Serializable {
    /**
     * Codes for type are 0 for info and 1 for a URL.
     */
    companion object {
        const val TYPE_INFO = 0

        const val TYPE_URL = 1
    }
}
