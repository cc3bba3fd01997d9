package com.drarirel.veltania.me.invite.pojo

import java.io.Serializable
import json.JsonKey

/**
 * 分享统计数据
 */
data class GetInviteEarningDetailResp(
    @JsonKey("total_earning")
    val totalEarning: String,
    @JsonKey("headcount_earning")
    val headcountEarning: String,
    @JsonKey("recharge_earning")
    val rechargeEarning: String,
    @JsonKey("earning_commission")
    val earningCommission: String,
    @JsonKey("refresh_frequency_tips")
    val refreshFrequencyTips: String,
) : Serializable {
}
