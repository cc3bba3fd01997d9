/*
 * Holds app-wide settings that Gson fills from snake_case JSON keys. Every constructor parameter
 * has a default, so Kotlin generates a no-argument constructor and absent keys keep their
 * defaults. Integer flags are turned into booleans by the helper methods, which compare them to 1,
 * so 0 or any other number reads as off. getSolriFenTips puts a price into the chat tip template.
 * The class is Serializable so it can be passed wherever Java serialization is required.
 */
package com.drarirel.veltania.appbase.biz.config

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Time fields are in seconds. The list refresh period defaults to 300, message revoke to 600 and
 * bind cooldown to 259200. The two withdraw fields stay null when the server omits them.
 */
data class AppConfigureData(
    @SerializedName("price_setting_male")
    val priceSettingMale: Int = 0,
    @SerializedName("price_setting_female")
    val priceSettingFemale: Int = 0,
    @SerializedName("recommend_list_refresh_period")
    val listRefreshPeriod: Int = LIST_REFRESH_PERIOD, // 300s
    @SerializedName("withdraw_times")
    val withdrawMax:Int? = null,
    @SerializedName("withdraw_rate")
    val withdrawRate:String? = null,
    @SerializedName("user_bind_cool_time")
    val userBindCoolTime:Int = USER_BIND_COOL_TIME, //72小时
    @SerializedName("im_message_revoke_time")
    val imMessageRevokeTime: Int = IM_MESSAGE_REVOKE_TIME,//撤回时间，秒为单位
    @SerializedName("call_price_setting_tips")
    val callPriceSettingTips: String = "",
    @SerializedName("show_follow_free_chat_tips")
    val showFollowFreeChatTips: Int = TRUE,
    @SerializedName("intimacy_privilege_enable")
    val intimacyPrivilegeEnable: Int = TRUE, //是否开启亲密特权功能
    @SerializedName("call_reject_cooling_time")
    val callRejectCoolingTime: Int = 10,
    @SerializedName("call_reject_cooling_threshold")
    val callRejectCoolingThreshold: Int = 3,
    @SerializedName("receive_video_pair_in_chat")
    val receiveVideoPairInChat: Int = 0,
    @SerializedName("chat_price_tips")
    val solriFenTips: String? = "", //聊天接通提示语
    @SerializedName("points_2_diamond_in_purchase_threshold")
    val points2DiamondInPurchaseThreshold: Int = POINTS_2_DIAMOND_IN_PURCHASE_THRESHOLD,
    @SerializedName("call_use_server_time")
    val callUseServerTime: Int = 0,
    @SerializedName("threshold_4_page_stay_time")
    val threshold4GarroRaTime: Int = 0,
    @SerializedName("fast_call_pair_instructions")
    val drataNexInstructions:String = "",
    @SerializedName("invite_menu")
    val inviteMenu: Int = 0,
    @SerializedName("show_stranger_float_msg_in_full_call")
    val showStrangerFloatMsgInFullCall:Int = 0,
    @SerializedName("call_permission_guide")
    val callPermissionGuide:Int = 0,
    @SerializedName("xm_gift_visibility")
    val xmGiftVisibility: Int = 1,
    @SerializedName("backpack_gift_visibility")
    val backpackGiftVisibility: Int = 1,
    @SerializedName("im_retention_period") //消息留存时间
    val imRetentionPeriod:Int = 0,
    @SerializedName("im_retention_num") //消息留存最大对话数
    val imRetentionNum: Int = 0,
    @SerializedName("chat_warm_tips_quai")
    val chatWarmTipsQuai: String? = "",
    @SerializedName("chat_warm_tips_keqin")
    val chatWarmTipsKeqin: String? = "",
) : Serializable {
    // The backpack gift flag defaults to 1, so gifts show unless the server sends another value.
    fun isBackpackGiftVisible(): Boolean {
        return backpackGiftVisibility == 1
    }

    fun isIntimacyPrivilegeEnable(): Boolean {
        return intimacyPrivilegeEnable == 1
    }

    fun inviteMenuVisible() = inviteMenu == 1

    fun receiveVideoPairInChat(): Boolean {
        return receiveVideoPairInChat == 1
    }

    // Returns an empty string when the price is empty or the template is null or empty. Otherwise
    // it replaces every literal "$price" token with the price; the backslash stops Kotlin
    // templating. For example, "Costs $price/min" with "50" gives "Costs 50/min".
    fun getSolriFenTips(price: String): String {
        if (price.isEmpty()) {
            return ""
        }
        solriFenTips?.let {
            if (it.isEmpty()) {
                return ""
            }
            return it.replace("\$price", price)
        } ?: return ""
    }

    fun callUseServerTime(): Boolean {
        return callUseServerTime == 1
    }

    fun showCallPermissionGuide(): Boolean {
        return callPermissionGuide == 1
    }

    // Falls back to 30 when the JSON omits the key.
    fun points2DiamondInPurchaseThreshold(): Int {
        return points2DiamondInPurchaseThreshold//可以从接口动态赋值
    }

    fun showStrangerFloatMsgInFullCall(): Boolean {
        return showStrangerFloatMsgInFullCall == 1
    }

    // Like the backpack flag, this defaults to 1, so missing config shows the gift.
    fun showGift(): Boolean {
        return xmGiftVisibility == 1
    }


    companion object {
        /**
         * These mirror the 0/1 encoding of the integer flags. TRUE is the default for two of them.
         */
        const val FALSE = 0
        const val TRUE = 1
        const val LIST_REFRESH_PERIOD: Int = 300
        const val POINTS_2_DIAMOND_IN_PURCHASE_THRESHOLD = 30
        const val IM_MESSAGE_REVOKE_TIME: Int = 600
        /**
         * 3600 * 24 * 3 = 259200 seconds.
         */
        const val USER_BIND_COOL_TIME: Int = 3600 * 24 * 3//72小时
    }
}
