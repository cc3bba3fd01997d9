package com.drarirel.veltania.me.invite.pojo

import java.io.Serializable
import json.JsonKey

data class GetInviteInfoResp(
    @JsonKey("id")
    val id: Int,
    /**
     * 推荐码
     */
    @JsonKey("invite_code")
    val inviteCode: String = "",
    /**
     * 邀请码可见性
     */
    @JsonKey("invite_code_visibility")
    val inviteCodeVisibility: Int = 0,
    /**
     * 邀请活动可见性
     */
    @JsonKey("invite_activity_visibility")
    val inviteActivityVisibility: Int = 0,
    @JsonKey("commission_tips")
    val commissionTips: InviteCommissionTips,
    /**
     * 规则url
     */
    @JsonKey("rule_url")
    val ruleUrl: String = "",
    @JsonKey("share_list")
    val shareData: List<InviteShareData> = arrayListOf()
) : Serializable {
    /**
     * Picks one share entry at random, so repeated calls may return different items. Returns null
     * when the list is null or empty.
     */
    fun getRandomShareData(): InviteShareData? {
        if (shareData.isNullOrEmpty()) {
            return null
        }
        return shareData.random()
    }
}
