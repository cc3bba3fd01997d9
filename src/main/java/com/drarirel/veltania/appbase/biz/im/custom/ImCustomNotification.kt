/*
 * Wraps a NetEase IM custom notification: the SDK object is converted to JSON and parsed into this
 * class, then its content string and the nested ntfJson are parsed on demand into typed objects.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.netease.nimlib.sdk.msg.model.CustomNotification

import app.keyboard.JsonConverter

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ImCustomNotification(
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("sessionType") val sessionType: String,
    @SerializedName("fromAccount") val fromAccount: String,
    @SerializedName("time") val time: Long,
    @SerializedName("content") val contentJson: String,
    @SerializedName("sendToOnlineUserOnly") val sendToOnlineUserOnly: Boolean,
    @SerializedName("config") val config: String,
) : Serializable {
    /**
     * Parsed anew on every access, so keep the result when reading it more than once.
     */
    val ntfContent: ImCustomNtfContent?
        get() = JsonConverter.fromJson(contentJson, ImCustomNtfContent::class.java)

    /** The handlers' name for [ntfContent]. */
    val content: ImCustomNtfContent? get() = ntfContent

    fun <T> getImNotification(clazz: Class<T>): T? {
        return JsonConverter.fromJson(ntfContent?.ntfJson, clazz)
    }

    companion object {
        /**
         * Goes through the SDK's JSON form, so its keys must match the SerializedName keys above.
         */
        fun fromCustomNotification(ntf: CustomNotification): ImCustomNotification? {
            val obj = ntf.toJsonObj()
            return JsonConverter.fromJson(obj?.toString(), ImCustomNotification::class.java)
        }
    }
}
