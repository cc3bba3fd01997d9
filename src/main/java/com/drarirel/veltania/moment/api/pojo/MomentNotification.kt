/*
 * Gson-mapped notification about activity on a moment. The type says whether it is a comment on a
 * moment, a reply to a comment, or a like on either, and the record carries the sender, the tip
 * text and the related comment or moment.
 */
package com.drarirel.veltania.moment.api.pojo

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MomentNotification(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("comment") val comment: CyviLix? = null,   //动态评论
    @SerializedName("type") val type: Int,
    @SerializedName("tips") val tips: String,
    @SerializedName("time") val time: String,
    @SerializedName("from_user_info") val user: UserInfo?,
    @SerializedName("status") val status: Int = STATUS_NORMAL,
    @SerializedName("moment") val moment: Moment? = null,  //动态
) : Serializable {

    /**
     * True only for STATUS_DEL, meaning the original moment or comment was deleted; any other
     * value gives false.
     */
    fun isOriginDelete(): Boolean {
        return status == STATUS_DEL
    }

    companion object {

        const val TYPE_NONE = 0
        const val TYPE_MOMENT_COMMENT = 1 //动态评论
        const val TYPE_COMMENT_COMMENT = 2 //评论的评论
        const val TYPE_MOMENT_LIKE = 3  // 点赞动态
        const val TYPE_COMMENT_LIKE = 4 // 点赞评论

        // 动态/评论状态说明
        const val STATUS_NORMAL = 1
        const val STATUS_DEL = 2        // 原动态删除/评论删除
    }
}
