/*
 * Describes a dialog as data: title, message, and positive and negative labels, each with its own
 * jump URL, plus two integer cancel switches.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppDialog(
    @SerializedName("title") val title: String? = "",
    @SerializedName("message") val message: String? = "",
    @SerializedName("positive") val positive: String? = "",
    @SerializedName("negative") val negative: String? = "",
    @SerializedName("cancelable") val cancelable: Int = 1,
    @SerializedName("canceled_on_touch_outside") val canceledOnTouchOutside: Int = 1,
    @SerializedName("positive_jump_url") val positiveJumpUrl: String? = "",
    @SerializedName("negative_jump_url") val negativeJumpUrl: String? = ""
) : Serializable
