/*
 * One Gson-mapped intimacy list row holding a user, an online flag and an intimacy score, usable
 * as a list item of a single type.
 */
package com.drarirel.veltania.message.intimacy.protocol

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import app.tree.MultiItem
import java.io.Serializable

data class IntimacyUserListData(
    @SerializedName("id")
    val id: Long,
    @SerializedName("user_info")
    val userInfo: UserInfo,
    @SerializedName("is_online")
    val online: Int,
    @SerializedName("intimacy")
    val intimacy: Float
): Serializable, MultiItem {

    /**
     * Only the value 1 counts as online.
     */
    fun isOnline() = online == 1

    override fun getItemType(): Int
           = 0
}
