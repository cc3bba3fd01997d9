/*
 * Gson-mapped quota for one greeting kind giving its type, how many exist and the cap; the
 * defaults describe an untitled text slot with no items and a cap of TOTAL_MAX.
 */
package com.drarirel.veltania.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GreetConfig(
    @SerializedName("type") val type: Int = TYPE_TEXT,//类型：1-文字，2-图片，3-语音
    @SerializedName("num") val num: Int = 0,//当前个数
    @SerializedName("total") val total: Int = TOTAL_MAX,//最大个数
    @SerializedName("title") val title: String = ""//标题
) : Serializable {
    companion object {
        //类型：1-文字
        const val TYPE_TEXT = 1
        //2-图片
        const val TYPE_PICTURE = 2
        //3-语音
        const val TYPE_VOICE = 3


        /**
         * Cap that total falls back to when none is given.
         */
        const val TOTAL_MAX = 10
    }
}
