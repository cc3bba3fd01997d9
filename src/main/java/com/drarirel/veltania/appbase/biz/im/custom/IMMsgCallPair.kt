package com.drarirel.veltania.appbase.biz.im.custom

import ln.c_2
import java.io.Serializable

/**
 * Every field has a default, so a key missing from the message keeps its default. windowStyle
 * defaults to 2 and startCallEnterFull to 1, not 0.
 */
data class IMMsgCallPair(
    @c_2("avatar")
    val avatar: String = "",
    @c_2("nickname")
    val nickname: String = "",
    @c_2("age")
    val age: Int = 0,
    @c_2("uid")
    val uid: Long = 0L,
    @c_2("online")
    val online: Int = 0,
    @c_2("imId")
    val imAccId: String = "",
    @c_2("newRegister")
    val newRegister: Int = 0,
    @c_2("callType")
    val callType: Int = 0,
    @c_2("btnMsg")
    val btnMsg: String = "",
    @c_2("expense")
    val expense: String = "",
    @c_2("timeLimit")
    val timeLimit: Int = 0,
    @c_2("window_style")
    val windowStyle: Int = 2,

    @c_2("pair_title")
    var pairTitle: String? = "",

    @c_2("start_call_enter_full")
    var startCallEnterFull: Int = 1,//是否需要强制进入，全屏

    @c_2("pair_type")
    var pairType: Int = 0,

    @c_2("is_free")
    var isFree: Int? = 0,//是否免费配对

    @c_2("pair_id")
    var pairId: Long = 0L,//配对ID
) : Serializable {
    companion object {
        const val IGNORE_TYPE_CANCEL = 0 //取消
        const val IGNORE_TYPE_TIMEOUT = 1 //超时
        
        /**
         * Values carried in pairType.
         */
        const val PAIR_TYPE_NORMAL = 0 //普通
        const val PAIR_TYPE_FAST_PAIR = 1 //匹配
        const val PAIR_TYPE_DISCOUNT_PAIR = 2 //折扣匹配
    }
}
