package com.drarirel.veltania.appbase.biz.im.custom

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue
import com.drarirel.veltania.appbase.biz.message.pojo.AppCommonPush
import com.drarirel.veltania.appbase.biz.message.pojo.AppDialog
import com.drarirel.veltania.appbase.biz.message.pojo.AppRedPointEvent
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo
import ln.c_2
import org.json.JSONObject
import java.io.Serializable

/**
 * Every property has a default, so Kotlin also gives this data class a no-argument constructor,
 * and an instance built with only some values keeps the defaults for the rest. Each instance gets
 * its own new empty msgPointStatusList.
 */
data class ImCustomNtfContent(
    @c_2("type")
    val type: Int = 0,
    @c_2("coin")
    val diamond: Float = 0f,
    @c_2("intimacy")
    val intimacy: Float = 0f,
    @c_2("fromUserId")
    val fromUserId: String = "",
    @c_2("toUserId")
    val toUserId: String = "",
    @c_2("title")
    val title: String = "",
    @c_2("message")
    val message: String = "",
    @c_2("source")
    val source: Int = 0,
    @c_2("highlightStart")
    val highlightStart: Int = 0,
    @c_2("highlightEnd")
    val highlightEnd: Int = 0,
    @c_2("highlightColor")
    val highlightColor: String? = null,
    @c_2("jumpUrl")
    val jumpUrl: String = "",
    @c_2("msgPointStatusList")
    val msgPointStatusList: List<ImMsgPointStatus> = mutableListOf(),
    @c_2("contactContent")
    val contactContent: String = "",
    @c_2("contactContentHighlight")
    val contactContentHighlight: Boolean = false,
    @c_2("imMsgCallPair")
    val imMsgCallPair: IMMsgCallPair? = null,
    @c_2("time")
    val time: Long = 0L,
    @c_2("expense")
    val expense: String = "",
    @c_2("sound")
    val sound: Int = NEED_SOUND,
    @c_2("notify")
    val notify: Int = NEED_NOTIFY,
    @c_2("ext")
    val ext: JSONObject? = null,
    @c_2("logReq")
    val logReq: GetLogReq? = null,
    @c_2("logResp")
    val logResp: GetLogResp? = null,
    @c_2("imMsgStatus")
    val imMsgStatus: ImMsgStatus? = null,
    @c_2("callMonitor")
    val callMonitor: CallMonitor? = null,
    @c_2("giftLuckyValue")
    val giftLuckyValue: GiftLuckyValue? = null,
    @c_2("selteVexBroadcastInfo")
    val selteVexBroadcastInfo: SelteVexBroadcastInfo? = null,
    @c_2("red_point_event")
    val appRedPointEvent: AppRedPointEvent? = null,
    @c_2("app_common_push")
    val appCommonPush: AppCommonPush? = null,
    @c_2("app_dialog")
    val appDialog: AppDialog? = null,
    @c_2("matchmaking_colling")
    val matchmakingCollingNotice: IMNtfMatchmakingCollingNotice? = null,
    @c_2("free_invite_call_info")
    val freeIxlaRioInfo: IMNtfFreeIxlaRioInfo? = null,
    @c_2("ntf_json")
    val ntfJson: String? = null
) : Serializable {
    // Flag values for the sound and notify properties, where 0 turns an effect off and 1 turns it
    // on.
    companion object {
        const val UNWANTED_SOUND = 0
        /**
         * Both properties default to the NEED_ value, so an instance built without them has sound
         * and notify switched on.
         */
        const val NEED_SOUND = 1
        const val UNWANTED_NOTIFY = 0
        const val NEED_NOTIFY = 1
    }
}
