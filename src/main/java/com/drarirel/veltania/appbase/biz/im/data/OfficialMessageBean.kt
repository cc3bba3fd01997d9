package com.drarirel.veltania.appbase.biz.im.data

import androidx.annotation.Keep
import ln.c_2
import java.io.Serializable

/**
 * messageData has no default, so it must always be supplied.
 */
@Keep
data class OfficialMessageBean(
    @c_2("jumpUrl")
    var jumpUrl: String? = "",
    @c_2("image")
    var image: String? = "",
    @c_2("title")
    var title: String? = "",
    @c_2("content")
    var content: String? = "",
    @c_2("avatar")
    var avatar: String? = "",
    @c_2("time")
    var time: Long = 0L,
    @c_2("im_message")
    var messageData: FLIMMessage,
) : Serializable {

    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it.
     */
    var lastMessage : OfficialMessageBean? = null

}
