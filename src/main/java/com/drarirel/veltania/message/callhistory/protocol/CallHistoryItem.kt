/*
 * Holds one call-history entry that Gson fills from snake_case JSON keys, shown as a tree list
 * item whose type is always 0 and also Serializable.
 */
package com.drarirel.veltania.message.callhistory.protocol

import app.tree.MultiItem
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CallHistoryItem(
    @SerializedName("id")
    val id: Long,
    @SerializedName("user_info")
    val user: UserInfo,
    @SerializedName("is_online")
    val online: Int,
    @SerializedName("call_type")
    val callType: Int,
    @SerializedName("time")
    val time: String,
    @SerializedName("is_connected")
    val isConnected: Int,
    @SerializedName("content")
    val content: String,
    @SerializedName("content_color")
    val contentColor: String
) : MultiItem, Serializable {
    override fun getItemType(): Int = 0
    /**
     * The online flag arrives as an integer, and only 1 reads as online.
     */
    val isOnline: Boolean
        get() = online == 1
}
