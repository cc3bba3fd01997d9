/*
 * Serializable Gson-mapped uid with its is_stranger flag: 1 means stranger, 0 friend.
 */
package com.drarirel.veltania.message.conversation.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class IsStrangerItem(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("is_stranger")
    val isStranger: Int, //1 陌生人 0 朋友
) : Serializable {
}
