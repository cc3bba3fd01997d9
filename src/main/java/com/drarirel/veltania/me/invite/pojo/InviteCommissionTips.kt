/*
 * Carries three commission values from JSON as Strings keyed by SerializedName, so no numeric
 * parsing happens during deserialization.
 */
package com.drarirel.veltania.me.invite.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InviteCommissionTips(
    @SerializedName("headcount_reward")
    val headcountReward: String,
    @SerializedName("earning_commission_ratio")
    val earningCommissionRatio: String,
    @SerializedName("recharge_commission_ratio")
    val rechargeCommissionRatio: String
) : Serializable
