package com.drarirel.veltania.message.callhistory.protocol

import app.tree.MultiItem
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import json.JsonName
import java.io.Serializable

data class CallHistoryItem(
    @JsonName("id")
    val id: Long,
    @JsonName("user_info")
    val user: UserInfo,
    @JsonName("is_online")
    val online: Int,
    @JsonName("call_type")
    val callType: Int,
    @JsonName("time")
    val time: String,
    @JsonName("is_connected")
    val isConnected: Int,
    @JsonName("content")
    val content: String,
    @JsonName("content_color")
    val contentColor: String
) : MultiItem, Serializable {
    /**
     * Every call history row reports view type 0.
     */
    override val itemType: Int
        get() = 0
    /**
     * Only the value 1 counts as online; any other value reads as offline.
     */
    val isOnline: Boolean
        get() = online == 1
}
