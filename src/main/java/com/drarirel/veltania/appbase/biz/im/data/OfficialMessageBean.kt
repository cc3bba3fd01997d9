/*
 * Holds an official notice as mapped by Gson (link, image, title, content, avatar and time)
 * together with the FLIMMessage it belongs to.
 */
package com.drarirel.veltania.appbase.biz.im.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class OfficialMessageBean(
    @SerializedName("jumpUrl")
    var jumpUrl: String? = "",
    @SerializedName("image")
    var image: String? = "",
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("avatar")
    var avatar: String? = "",
    @SerializedName("time")
    var time: Long = 0L,
    @SerializedName("im_message")
    var messageData: FLIMMessage,
) : Serializable {

    /**
     * Declared in the body, so it is left out of the generated equals, hashCode, copy and
     * toString.
     */
    var lastMessage : OfficialMessageBean? = null

}
