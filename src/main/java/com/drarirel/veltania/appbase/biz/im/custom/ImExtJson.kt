/*
 * Parses a message's extension JSON into two integer flags and exposes each as a boolean, where
 * only 1 counts as set.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import app.keyboard.JsonConverter

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ImExtJson(
    @SerializedName("strange_message") val strangeMessage: Int = 0,
    @SerializedName("sub_type") val subType: Int = 0
) : Serializable {
    /**
     * A missing key keeps the default 0, so it reads as false.
     */
    val isStrangeMessage: Boolean
        get() = strangeMessage == 1

    val isOnlineNotify: Boolean
        get() = subType == 1

    companion object {
        fun fromJson(json: String): ImExtJson? {
            return JsonConverter.fromJson(json, ImExtJson::class.java)
        }
    }
}
