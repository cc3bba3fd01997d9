/*
 * Gson-mapped payment authorization result: a numeric code, message and title, read from auth_*
 * keys.
 */
package com.drarirel.veltania.pay.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PayAuth(
    @SerializedName("auth_code") val code: Int=0,
    @SerializedName("auth_message") val message: String?="",
    @SerializedName("auth_title") val title: String?=""
): Serializable
