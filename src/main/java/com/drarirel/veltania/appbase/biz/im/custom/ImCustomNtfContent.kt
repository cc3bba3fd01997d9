/*
 * A flat, Gson-mapped notification payload for custom IM messages, with every field optional. The
 * @SerializedName keys bind JSON keys to properties, and each constructor parameter has a default,
 * so an absent key keeps its default rather than failing to parse. Scalar fields default to zero,
 * false or an empty string, nested objects default to null, and the list defaults to empty. The
 * sound and notify flags use the companion constants, which default to their "needed" values.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftLuckyValue
import com.drarirel.veltania.appbase.biz.message.pojo.AppCommonPush
import com.drarirel.veltania.appbase.biz.message.pojo.AppDialog
import com.drarirel.veltania.appbase.biz.message.pojo.AppRedPointEvent
import com.drarirel.veltania.appbase.biz.message.pojo.SelteVexBroadcastInfo
import com.google.gson.annotations.SerializedName
import org.json.JSONObject
import java.io.Serializable

/**
 * Several JSON keys differ from their property names: "coin" fills diamond, "red_point_event"
 * fills appRedPointEvent, and "free_invite_call_info" fills freeIxlaRioInfo. Serialized output
 * uses the same keys, not the Kotlin names. highlightColor and ntfJson are the only nullable
 * strings.
 */
data class ImCustomNtfContent(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("coin")
    val diamond: Float = 0f,
    @SerializedName("intimacy")
    val intimacy: Float = 0f,
    @SerializedName("fromUserId")
    val fromUserId: String = "",
    @SerializedName("toUserId")
    val toUserId: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("source")
    val source: Int = 0,
    @SerializedName("highlightStart")
    val highlightStart: Int = 0,
    @SerializedName("highlightEnd")
    val highlightEnd: Int = 0,
    @SerializedName("highlightColor")
    val highlightColor: String? = null,
    @SerializedName("jumpUrl")
    val jumpUrl: String = "",
    @SerializedName("msgPointStatusList")
    val msgPointStatusList: List<ImMsgPointStatus> = mutableListOf(),
    @SerializedName("contactContent")
    val contactContent: String = "",
    @SerializedName("contactContentHighlight")
    val contactContentHighlight: Boolean = false,
    @SerializedName("imMsgCallPair")
    val imMsgCallPair: IMMsgCallPair? = null,
    @SerializedName("time")
    val time: Long = 0L,
    @SerializedName("expense")
    val expense: String = "",
    @SerializedName("sound")
    val sound: Int = NEED_SOUND,
    @SerializedName("notify")
    val notify: Int = NEED_NOTIFY,
    @SerializedName("ext")
    val ext: JSONObject? = null,
    @SerializedName("logReq")
    val logReq: GetLogReq? = null,
    @SerializedName("logResp")
    val logResp: GetLogResp? = null,
    @SerializedName("imMsgStatus")
    val imMsgStatus: ImMsgStatus? = null,
    @SerializedName("callMonitor")
    val callMonitor: CallMonitor? = null,
    @SerializedName("giftLuckyValue")
    val giftLuckyValue: GiftLuckyValue? = null,
    @SerializedName("selteVexBroadcastInfo")
    val selteVexBroadcastInfo: SelteVexBroadcastInfo? = null,
    @SerializedName("red_point_event")
    val appRedPointEvent: AppRedPointEvent? = null,
    @SerializedName("app_common_push")
    val appCommonPush: AppCommonPush? = null,
    @SerializedName("app_dialog")
    val appDialog: AppDialog? = null,
    @SerializedName("matchmaking_colling")
    val matchmakingCollingNotice: IMNtfMatchmakingCollingNotice? = null,
    @SerializedName("free_invite_call_info")
    val freeIxlaRioInfo: IMNtfFreeIxlaRioInfo? = null,
    @SerializedName("ntf_json")
    val ntfJson: String? = null
) : Serializable {
    // The sound and notify flags are plain ints, not booleans. A payload without "sound" or
    // "notify" keeps the value 1, so the flag reads as on.
    companion object {
        /**
         * Sending 0 in "sound" overrides the NEED_SOUND default.
         */
        const val UNWANTED_SOUND = 0
        const val NEED_SOUND = 1
        /**
         * Sending 0 in "notify" overrides the NEED_NOTIFY default.
         */
        const val UNWANTED_NOTIFY = 0
        const val NEED_NOTIFY = 1
    }
}
