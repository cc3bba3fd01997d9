/*
 * Describes one gift as parsed by Gson from server JSON, plus client-side state that Gson skips
 * because those fields are marked @Transient. The constructor fields come from the server; most
 * have defaults, so a key missing from the JSON can still yield a usable object. Selection goes
 * through KvoModel: the selected field is registered under the KVO_SELECTED key, and updateSelect
 * writes it through setValue with that same key. The other transient fields, luckyGift,
 * isSendBySelf and preview, are set by callers after parsing.
 */
package com.drarirel.veltania.appbase.biz.gift.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.google.gson.annotations.SerializedName
import com.dorrolia.baseutil.event.kvo.KvoModel
import java.io.Serializable

/**
 * Data-class equals, hashCode and copy cover only the constructor fields, so selected, luckyGift
 * and the other body fields never affect equality and are not carried over by copy.
 */
data class GiftInfo(
    @SerializedName("gift_id") val id: Long = 0,
    @SerializedName("gift_logo") val icon: String? = "",
    @SerializedName("gift_name") val name: String? = "",
    @SerializedName("gift_detail") val detail: String? = "",
    @SerializedName("gift_coin") val price: Float = 0f,
    @SerializedName("category") val category: Int = 0,
    @SerializedName("gift_width") val width: Int = 0,
    @SerializedName("gift_height") val height: Int = 0,
    @SerializedName("gift_type_res") val resType: String = "img",
    @SerializedName("gift_type_anim") val animType: Int = 0,
    @SerializedName("duration") val duration: Int = 0,
    @SerializedName("gift_category_id") val categoryId: Int = 0,
    @SerializedName("gift_intimacy") val intimacy: Float = 0f,
    @SerializedName("gift_source") val resUrl: String? = null,
    @SerializedName("top_right_tag_icon") val tagIcon: String? = null,
    @SerializedName("top_right_tag_icon_width") val tagIconWidth: Int = 0,
    @SerializedName("top_right_tag_icon_height") val tagIconHeight: Int = 0,
    @SerializedName("activity_banner") val activityBanner: String? = null,
    @SerializedName("activity_banner_jump_url") val activityBannerJumpUrl: String? = null,
    @SerializedName("hide_luck_val") val hideLuckyVal: Int = 0, //是否展示 0 展示 1不展示
    @SerializedName("min_version") val minVersion: Int = 0,
    @SerializedName("limit_tips") val limitTips: String? = null,//限制提示
    @SerializedName("is_limit") val isLimit: Int = 0, //0 不限制 1限制
    @SerializedName("gift_num") val num: Float = 0f,

    /**
     * 1通用礼物 2文聊礼物 4视频通话礼物 8语音通话礼物
     */
    @SerializedName("gift_list_type") val giftListType: Int = GIFT_LIST_POSITION_COMMON,

    ) : KvoModel(), Serializable {
    companion object {
        /**
         * 普通礼物
         */
        const val GIFT_CATEGORY_NORMAL = 1

        /**
         * 幸运礼物
         */
        const val GIFT_CATEGORY_LUCKY = 2

        /**
         * The same key ties the annotation on selected to the setValue call in updateSelect, so
         * both must keep using this constant.
         */
        const val KVO_SELECTED = "kvo_selected"

        /**
         * These values are distinct single bits, so one int can hold several of them, for example
         * 2 or 8 gives 10.
         */
        const val GIFT_LIST_POSITION_COMMON = 1
        const val GIFT_LIST_POSITION_CHAT = 2
        const val GIFT_LIST_POSITION_VIDEO_CALL = 4
        const val GIFT_LIST_POSITION_AUDIO_CALL = 8
    }

    /**
     * 幸运礼物抽奖结果
     */
    @Transient
    var luckyGift: GiftInfo? = null

    /**
     * 是否是自己发送的
     */
    @Transient
    var isSendBySelf: Boolean = false

    /**
     * 是否是选中状态
     */
    @KvoFieldAnnotation(name = KVO_SELECTED)
    @Transient
    var selected: Boolean = false

    //不允许GSON 解析
    @Transient
    var preview: Boolean = false

    // Only 0 shows the lucky value, so a value of 1 or any other nonzero number hides it.
    fun showLuckyValueActivity() =
        hideLuckyVal == 0  // 幸运值

    /**
     * 是否在特效播放结束后显示快捷送礼界面
     * 1快捷送礼
     */
    fun showQuickSendViewAfterAnimEnd() = animType == 1

    fun updateSelect(b: Boolean) {
        // Skips setValue when nothing changes, for example when b is true and the gift is already
        // selected.
        if (b == selected) return
        setValue(KVO_SELECTED, b)
    }

    // Only exactly 1 counts as limited, so 0 or an unexpected value such as 2 returns false.
    fun isLimited(): Boolean {
        return this.isLimit == 1
    }


}
