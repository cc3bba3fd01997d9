package com.drarirel.veltania.appbase.biz.message.pojo

import ln.c_2
import java.io.Serializable

/**
 * button is nullable but jumpUrl is not; both default to an empty string.
 */
data class AppCommonPush(
    @c_2("im_id") val imId: String,
    @c_2("icon") val icon: String,
    @c_2("name") val name: String,
    @c_2("content") val content: String,
    @c_2("button") val button: String? = "",
    @c_2("jump_url") val jumpUrl: String = ""
) : Serializable {
}
