/*
 * Describes one invited user as read from JSON. The username key fills nickname,
 * latest_active_time fills activeTime, and uid, age and sex are numeric.
 */
package com.drarirel.veltania.me.invite.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only nickname is nullable. The other Strings default to empty, which applies when an instance is
 * built in Kotlin without them.
 */
data class InviteUserInfo(
    @SerializedName("uid")
    val uid: Long,
    @SerializedName("username")
    val nickname: String? = "",
    @SerializedName("age")
    val age: Int,
    @SerializedName("sex")
    val sex: Int,
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("invite_time")
    val inviteTime: String = "",
    @SerializedName("latest_active_time")
    val activeTime: String = "",
    @SerializedName("earning_commission_remark")
    val earningCommissionRemark: String = "",
    @SerializedName("remark")
    val remark: String = ""
) : Serializable
