/*
 * Holds the parameters of one call invitation, with field names mapped by Gson annotations and
 * Serializable so the object can be passed whole. Extra data arrives as the ext JSON string, and
 * most accessors first call parseExt so that string is converted to CallParamExt at most once per
 * instance. Accessors then prefer the parsed ext value and fall back to top-level fields or
 * defaults. hadTimeout measures age against server time, and isValid decides whether the
 * invitation may proceed.
 */
package com.drarirel.veltania.appbase.biz.call.pojo

import app.keyboard.JsonConverter
import app.util.ServerClock
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.log.FMLog
import java.io.Serializable
import com.google.gson.annotations.SerializedName
import text.StringUtils

data class CallParam(
    @SerializedName("channelId")
    val roomId: String = "", //房间ID
    @SerializedName("expense")
    var expense: String = "", //花费角标
    @SerializedName("call_charges")
    var callChargesType: Int = CALL_CHARGES_TYPE_NORMAL,  //通话计费类型 0：普通计费 1：免费
    @SerializedName("call_type_label")
    var callTypeLabel: String = "",  //通话文字
    @SerializedName("timeout_duration")
    var timeoutDuration: Long = TIMEOUT_DURATION,  //超时时长（单位：s）
    @SerializedName("room_expense")
    var roomExpense: String = "",  //房间花费角标
    @SerializedName("room_time_limit")
    var roomTimeLimit: Int = 0,  //最大可通话时长
    @SerializedName("room_source")
    var roomSource: Int = 0,  //房间来源
    @SerializedName("request_id")
    val requestId: String = "", //关联id
    @SerializedName("time")
    val time: Long = 0L, //数据产生时间，用于计算是否超时
    @SerializedName("user_info")
    val userInfo: UserInfo = UserInfo(),  //用户信息
    @SerializedName("channel_type")
    val callType: Int = 0, //通话类型
    @SerializedName("call_to_video_url")
    var callToVideoUrl: String? = null, //呼叫方视频链接
    @SerializedName("from_user_video_url")
    var fromVideoUrl: String? = null, //来源用户视频链接
    @SerializedName("call_window_styles")
    var receiverWindowStyle: Int = 0,  //接听方窗口样式类型
    @SerializedName("from_window_styles")
    var callerWindowStyle: Int = 0,  //呼叫方样式类型
    @SerializedName("call_title")
    var callTitle: String? = null,  //通话标题
    @SerializedName("call_tip_content")
    var callTipContent: String? = null, //通话提示文案
    @SerializedName("check")
    var check: Int = 0,  //0放行，1不放行
    @SerializedName("ext")
    val ext: String? = ""  //额外数据 CallParamExt 转为json字符串
) : Serializable {
    @SerializedName("tips")
    var tips: String? = null  //花费角标文案

    // Legacy room name, filled by fillOldParam and read by getCName and isValid when roomId is
    // empty.
    @SerializedName("cname")
    var cname: String? = null  //旧版房间名

    @SerializedName("channel_id")
    var signalCid: String? = null  //云信channelId

    @SerializedName("origin_source")
    var originRoomSource: Int = -1  //通话来源

    // Transient keeps the parsed cache out of Java serialization and, by Gson's default, out of
    // JSON.
    @JvmField
    @Transient
    var parsedExt: CallParamExt? = null

    @JvmField
    @Transient
    var extParsed = false

    //超时时长，单位：ms
    val timeout: Long
        get() = if (timeoutDuration <= 0L) 30000L else timeoutDuration * 1000

    //ext 只解析一次
    fun parseExt() {
        if (!extParsed && parsedExt == null) {
            // The flag is set before parsing, so a null result is never parsed again and accessors
            // fall back to their defaults.
            extParsed = true
            parsedExt = JsonConverter.fromJson(ext, CallParamExt::class.java)
        }
    }

    fun callerExpense(): String {
        parseExt()
        // If ext gives no caller expense, roomExpense is used instead.
        val callerExpense = parsedExt?.callerExpense
        return if (callerExpense.isNullOrEmpty()) {
            roomExpense
        } else {
            callerExpense
        }
    }

    fun callerTitle(): String {
        parseExt()
        return parsedExt?.callerTitle ?: ""
    }

    fun fillOldParam() {
        //兼容旧数据
        tips = callTypeLabel + expense
        cname = roomId
    }

    //cname 字段兼容旧数据
    fun getCName(): String {
        // roomId wins whenever it is non-empty, and cname is used only as a fallback.
        return if (roomId.isEmpty()) {
            cname ?: ""
        } else {
            roomId
        }
    }

    fun getWarnDialog(): CallWarnDialog? {
        parseExt()
        return parsedExt?.warnDialog
    }

    // Treats time as milliseconds; with timeoutDuration 0 the limit is 30000 ms, and with 45 it is
    // 45000 ms.
    fun hadTimeout() = ServerClock.getServerTime() - time > timeout

    fun inviteAudioFreeCount(): Int {
        parseExt()
        // -1 is returned when ext is absent or lacks the count.
        return parsedExt?.inviteAudioFreeCount ?: -1
    }

    fun ixlaRioAudioConfigContent(): String {
        parseExt()
        return parsedExt?.ixlaRioAudioConfigContent ?: ""
    }

    fun ixlaRioVideoConfigContent(): String {
        parseExt()
        return parsedExt?.ixlaRioVideoConfigContent ?: ""
    }

    fun inviteVideoFreeCount(): Int {
        parseExt()
        return parsedExt?.inviteVideoFreeCount ?: -1
    }

    fun isCheck() = check == 1

    fun isValid(): Boolean {
        FMLog.info("CallParam", "${roomId}-${cname}-${signalCid}-${isCheck()}")
        // Valid needs either roomId or cname, plus a non-empty signalCid, and check not equal to
        // 1; e.g. roomId "r1", signalCid "c1", check 0 gives true.
        if ((StringUtils.isNotEmpty(roomId) || StringUtils.isNotEmpty(cname)) && StringUtils.isNotEmpty(
                signalCid
            ) && !isCheck()
        ) {
            return true
        }
        return false
    }

    //如果receiverExpense为空，拿expense作为替补
    fun receiverExpense(): String {
        parseExt()
        val receiverExpense = parsedExt?.receiverExpense
        return if (receiverExpense.isNullOrEmpty()) {
            expense
        } else {
            receiverExpense
        }
    }

    fun receiverTitle(): String {
        parseExt()
        // Falls back first to callTitle and then to an empty string, whereas callerTitle has no
        // callTitle fallback.
        return parsedExt?.receiverTitle ?: callTitle ?: ""
    }

    fun setNimSignalCid(signalCid: String) {
        this.signalCid = signalCid
    }

    //普通计费类型 0
    //免费 1
    companion object {
        const val CALL_CHARGES_TYPE_NORMAL = 0
        /**
         * Matches the callChargesType values, where 1 means free.
         */
        const val CALL_CHARGES_TYPE_FREE = 1
        const val TIMEOUT_DURATION = 30L // 默认超时30s
    }
}
