/*
 * Holds the invite profile that Gson reads from JSON, with each snake_case key mapped to a
 * property through SerializedName. Serializable lets it go through Java object serialization.
 */
package com.drarirel.veltania.me.invite.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only totalInvitedNum is an Int. The today count and both earnings arrive as Strings, so any
 * arithmetic on them needs parsing first.
 */
data class GetInviteProfileResp(

    @SerializedName("invite_code")
    val inviteCode: String,
    @SerializedName("total_invited_num")
    val totalInvitedNum: Int,
    @SerializedName("invited_num_of_today")
    val invitedNumOfToday: String,
    @SerializedName("earning_of_today")
    val earningOfToday: String,
    @SerializedName("total_earning")
    val totalEarning: String,
    @SerializedName("invite_tips")
    val inviteTips: String,
    @SerializedName("total_invited_num_label")
    val totalInvitedNumLabel: String,
    @SerializedName("invited_num_of_today_label")
    val invitedNumOfTodayLabel: String
) : Serializable
