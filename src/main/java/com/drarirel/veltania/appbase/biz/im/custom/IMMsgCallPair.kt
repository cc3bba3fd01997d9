/*
 * Holds one call-pairing payload, with each field read from the JSON key in its @SerializedName.
 * Every constructor parameter has a default, so a missing key keeps its default, which is not
 * always zero: windowStyle starts at 2 and startCallEnterFull at 1. Serializable lets the whole
 * object be passed as one value.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMMsgCallPair(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("nickname")
    val nickname: String = "",
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("uid")
    val uid: Long = 0L,
    @SerializedName("online")
    val online: Int = 0,
    @SerializedName("imId")
    val imAccId: String = "",
    @SerializedName("newRegister")
    val newRegister: Int = 0,
    @SerializedName("callType")
    val callType: Int = 0,
    @SerializedName("btnMsg")
    val btnMsg: String = "",
    @SerializedName("expense")
    val expense: String = "",
    @SerializedName("timeLimit")
    val timeLimit: Int = 0,
    @SerializedName("window_style")
    val windowStyle: Int = 2,

    @SerializedName("pair_title")
    var pairTitle: String? = "",

    @SerializedName("start_call_enter_full")
    var startCallEnterFull: Int = 1,//是否需要强制进入，全屏

    @SerializedName("pair_type")
    var pairType: Int = 0,

    @SerializedName("is_free")
    var isFree: Int? = 0,//是否免费配对

    @SerializedName("pair_id")
    var pairId: Long = 0L,//配对ID
) : Serializable {
    companion object {
        /**
         * The IGNORE_TYPE codes tell a cancelled pairing (0) apart from a timed-out one (1).
         */
        const val IGNORE_TYPE_CANCEL = 0 //取消
        const val IGNORE_TYPE_TIMEOUT = 1 //超时
        
        /**
         * These codes go in pairType. Its default of 0 equals PAIR_TYPE_NORMAL, so a payload
         * without pair_type reads as a normal pairing.
         */
        const val PAIR_TYPE_NORMAL = 0 //普通
        const val PAIR_TYPE_FAST_PAIR = 1 //匹配
        const val PAIR_TYPE_DISCOUNT_PAIR = 2 //折扣匹配
    }
}
