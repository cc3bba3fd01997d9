/*
 * One greeting, either text or a URL for an image or voice clip, filled by Gson and used as a
 * multi-type list item keyed by its type. Play state and remaining voice time are transient KVO
 * fields that are published through setValue so observers can react.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.log.FMLog
import com.dorrolia.baseutil.event.kvo.KvoModel
import app.tree.MultiItem
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GreetItemData(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("type") val type: Int = TYPE_TEXT,//类型：1-文字，2-图片，3-语音
    @SerializedName("content") var content: String = "",//文字问候，图片或语音资源的URL
    @SerializedName("status") val status: Int = 0,//审核状态，1-已通过
    @SerializedName("width") var imageWidth: Int = 0,//宽度
    @SerializedName("height") var imageHeight: Int = 0,//高度
    @SerializedName("dur") val duration: Int = 0// 时长
) : KvoModel(), Serializable, MultiItem {
    override fun getItemType(): Int
        = type

    @Transient
    var isAdd = false//是否是添加item

    @KvoFieldAnnotation(name = KVO_PLAY_STATE)
    @Transient
    var isPlay = false

    /**
     * Any status other than 1, including the default 0, counts as still under review.
     */
    fun isInReview() = status != 1

    companion object {
        private const val TAG = "GreetItemData"
        const val KVO_PLAY_STATE = "kvo_play"

        //类型：1-文字
        const val TYPE_TEXT = 1
        //2-图片
        const val TYPE_PICTURE = 2
        //3-语音
        const val TYPE_VOICE = 3

        const val KVO_REMAIN_DURATION = "kvo_remain_duration"
    }

    //语音剩余时长
    @KvoFieldAnnotation(name = KVO_REMAIN_DURATION)
    @Transient
    var remainDuration: Int = duration

    fun updatePlay(isPlay: Boolean) {
        // The countdown is reset before the play flag is published, so both starting and stopping
        // begin from the full duration.
        remainDuration = duration
        setValue(KVO_PLAY_STATE, isPlay)
    }

    fun updateRemainDuration(duration: Int) {
        FMLog.debug(TAG, "updateRemainDuration $duration")
        setValue(KVO_REMAIN_DURATION, duration)
    }
}
