package com.drarirel.veltania.message.intimacy.protocol

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import ln.c_2
import app.tree.b_2
import java.io.Serializable

data class IntimacyUserListData(
    @c_2("id")
    val id: Long,
    @c_2("user_info")
    val userInfo: UserInfo,
    @c_2("is_online")
    val online: Int,
    @c_2("intimacy")
    val intimacy: Float
): Serializable, b_2 {

    /**
     * is_online arrives as an int; only 1 counts as online.
     */
    fun isOnline() = online == 1

    /**
     * Every entry reports item type 0.
     */
    override val itemType: Int
           get() = 0
}
