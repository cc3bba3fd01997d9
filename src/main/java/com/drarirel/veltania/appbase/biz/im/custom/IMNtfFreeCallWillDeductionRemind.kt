package com.drarirel.veltania.appbase.biz.im.custom

import ln.c_2
import java.io.Serializable

/**
 * No field has a default, so every key is expected in the message.
 */
data class IMNtfFreeCallWillDeductionRemind(
    @c_2("cname")
    val cname: String,
    @c_2("title")
    val title: String,
    @c_2("message")
    val message: String,
    @c_2("button")
    val button: String
) : Serializable
