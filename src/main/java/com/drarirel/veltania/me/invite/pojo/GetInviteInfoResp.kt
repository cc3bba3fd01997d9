/*
 * Holds the invite info response, which Gson maps from JSON through the SerializedName keys, and
 * is marked Serializable. Its one helper picks a share entry from the list.
 */
package com.drarirel.veltania.me.invite.pojo

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetInviteInfoResp(
    @SerializedName("id")
    val id: Int,
    /**
     * 推荐码
     */
    @SerializedName("invite_code")
    val inviteCode: String = "",
    /**
     * 邀请码可见性
     */
    @SerializedName("invite_code_visibility")
    val inviteCodeVisibility: Int = 0,
    /**
     * 邀请活动可见性
     */
    @SerializedName("invite_activity_visibility")
    val inviteActivityVisibility: Int = 0,
    @SerializedName("commission_tips")
    val commissionTips: InviteCommissionTips,
    /**
     * 规则url
     */
    @SerializedName("rule_url")
    val ruleUrl: String = "",
    @SerializedName("share_list")
    val shareData: List<InviteShareData> = arrayListOf()
) : Serializable {
    /**
     * Returns null for a null or empty list instead of calling random(), which throws
     * NoSuchElementException on an empty list. Otherwise, each call may return a different entry.
     */
    fun getRandomShareData(): InviteShareData? {
        if (shareData.isNullOrEmpty()) {
            return null
        }
        return shareData.random()
    }
}
