/*
 * Carries the title, message and button text of a call warning dialog nested in CallParamExt.
 */
package com.drarirel.veltania.appbase.biz.call.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallWarnDialog(
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("button")
    val button: String
) : Serializable
