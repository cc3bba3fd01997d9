package com.drarirel.veltania.me.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 分享统计数据
 */
data class GetInviteEarningDetailResp(
    @SerializedName("total_earning")
    val totalEarning: String,
    @SerializedName("headcount_earning")
    val headcountEarning: String,
    @SerializedName("recharge_earning")
    val rechargeEarning: String,
    @SerializedName("earning_commission")
    val earningCommission: String,
    @SerializedName("refresh_frequency_tips")
    val refreshFrequencyTips: String,
) : Serializable {
}
