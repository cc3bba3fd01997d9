package com.drarirel.veltania.appbase.biz.message.pojo

import ln.c_2
import java.io.Serializable

data class AppRedPointEvent(
    @c_2("type") val type: Int,
    @c_2("num") val num: Int
) : Serializable {
    /**
     * Known values of type; any other value matches neither constant.
     */
    companion object {
        const val TYPE_MOMENT = 1 //实时动态
        const val TYPE_RELATIONSHIP = 2 //实时亲密关系申请
    }
}
