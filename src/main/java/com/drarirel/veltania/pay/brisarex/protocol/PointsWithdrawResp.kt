/*
 * Gson-serializable response body holding a title and a message, each defaulting to empty.
 */
package com.drarirel.veltania.pay.brisarex.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PointsWithdrawResp(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = ""
) : Serializable
