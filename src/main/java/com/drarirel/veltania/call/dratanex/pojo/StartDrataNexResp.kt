/*
 * Gson maps the start response's max and wait_timeout fields to these two read-only Ints.
 */
package com.drarirel.veltania.call.dratanex.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StartDrataNexResp(
    @SerializedName("max")
    val max: Int,
    @SerializedName("wait_timeout")
    val waitTimeout: Int
) : Serializable
