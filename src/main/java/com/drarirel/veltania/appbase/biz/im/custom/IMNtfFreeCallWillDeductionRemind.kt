/*
 * Carries the channel name and the title, message and button text of a reminder that a free call
 * will start deducting.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMNtfFreeCallWillDeductionRemind(
    @SerializedName("cname")
    val cname: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("button")
    val button: String
) : Serializable
