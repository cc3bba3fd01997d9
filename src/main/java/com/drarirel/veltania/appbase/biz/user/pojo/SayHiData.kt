package com.drarirel.veltania.appbase.biz.user.pojo

/**
 * One greeting to send: any of a text, an image and a voice part. isTextGreet marks a greeting
 * made from a plain text (the server's text list or the default text).
 */
data class SayHiData(
    val text: GreetItemData?,
    val img: GreetItemData? = null,
    val voice: GreetItemData? = null,
    val isTextGreet: Boolean = false,
) {
    /** True when there is no part to send. */
    val isEmpty: Boolean
        get() = text == null && img == null && voice == null
}
