/*
 * Holds a general push payload read from the im_id, icon, name, content, button and jump_url keys.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppCommonPush(
    @SerializedName("im_id") val imId: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("content") val content: String,
    @SerializedName("button") val button: String? = "",
    @SerializedName("jump_url") val jumpUrl: String = ""
) : Serializable {
}
