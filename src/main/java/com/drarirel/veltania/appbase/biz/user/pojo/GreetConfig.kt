package com.drarirel.veltania.appbase.biz.user.pojo

import ln.c_2
import java.io.Serializable

/**
 * The defaults describe a text greet with none used out of TOTAL_MAX (10).
 */
data class GreetConfig(
    @c_2("type") val type: Int = TYPE_TEXT,//类型：1-文字，2-图片，3-语音
    @c_2("num") val num: Int = 0,//当前个数
    @c_2("total") val total: Int = TOTAL_MAX,//最大个数
    @c_2("title") val title: String = ""//标题
) : Serializable {
    companion object {
        //类型：1-文字
        const val TYPE_TEXT = 1
        //2-图片
        const val TYPE_PICTURE = 2
        //3-语音
        const val TYPE_VOICE = 3


        const val TOTAL_MAX = 10
    }
}
