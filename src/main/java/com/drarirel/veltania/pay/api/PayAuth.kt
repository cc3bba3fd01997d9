package com.drarirel.veltania.pay.api

import ln.c_2
import java.io.Serializable

/**
 * code falls back to 0; message and title default to empty but may still be null.
 */
data class PayAuth(
    @c_2("auth_code") val code: Int=0,
    @c_2("auth_message") val message: String?="",
    @c_2("auth_title") val title: String?=""
): Serializable
