package com.drarirel.veltania.appbase.biz.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * 电视墙广播信息
 * @param id 广播id
 * @param uid 广播参与用户id
 * @param avatar 广播参与用户头像
 * @param content 广播内容
 * @param jumpUrl 跳转链接, 可空
 * @param displayDuration 展示时长，单位秒
 * @param createTime 广播创建时间
 * @param uidList 播发参与的用户id列表
 */
data class SelteVexBroadcastInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("uid") val uid: Long,
    @SerializedName("avatar") val avatar: String,
    @SerializedName("content") val content: String,
    @SerializedName("jump_url") val jumpUrl: String? = "",
    @SerializedName("display_duration") var displayDuration: Int,
    @SerializedName("create_time") val createTime: Long,
    @SerializedName("uid_list") val uidList: List<Long>? = emptyList()
) : Serializable {

    var index: Int = 0

    /** duration 播放时长，单位毫秒 */
    val duration: Int
        get() = if (displayDuration == 0) DEFAULT_DURATION else displayDuration * 1000

    /** 剩余倒计时时长，单位秒 */
    var countdownRemain: Int = 0
        private set

    /**
     * Restarts the countdown in seconds from displayDuration. When displayDuration is 0 it starts
     * at 0, even though duration falls back to DEFAULT_DURATION.
     */
    fun resetCountdownRemain() {
        countdownRemain = displayDuration
    }

    /**
     * Decrements by one with no lower bound, so countdownRemain goes negative if called after
     * reaching 0.
     */
    fun tick() {
        countdownRemain--
    }

    companion object {
        /** 默认显示时长 单位毫秒. 后台若服务未返回，则使用5秒 */
        const val DEFAULT_DURATION = 5_000
    }
}
