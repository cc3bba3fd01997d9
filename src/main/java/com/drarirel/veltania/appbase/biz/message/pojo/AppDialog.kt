package com.drarirel.veltania.appbase.biz.message.pojo

import ln.c_2
import java.io.Serializable

/**
 * cancelable and canceledOnTouchOutside are Ints defaulting to 1. Every string is nullable and
 * defaults to empty.
 */
data class AppDialog(
    @c_2("title") val title: String? = "",
    @c_2("message") val message: String? = "",
    @c_2("positive") val positive: String? = "",
    @c_2("negative") val negative: String? = "",
    @c_2("cancelable") val cancelable: Int = 1,
    @c_2("canceled_on_touch_outside") val canceledOnTouchOutside: Int = 1,
    @c_2("positive_jump_url") val positiveJumpUrl: String? = "",
    @c_2("negative_jump_url") val negativeJumpUrl: String? = ""
) : Serializable
