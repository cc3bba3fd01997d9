/*
 * One follower or fan entry, pairing an id and follow time with its user info.
 */
package com.drarirel.veltania.user.api.pojo

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName

data class FollowersFansListItem(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("follow_time")
    val followTime: String? = "",
    @SerializedName("user_info")
    val user: UserInfo
) : java.io.Serializable
