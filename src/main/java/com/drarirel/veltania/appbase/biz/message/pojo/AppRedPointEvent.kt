/*
 * Pairs a red-point type with a count num, where type is expected to match one of the companion
 * constants.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppRedPointEvent(
    @SerializedName("type") val type: Int,
    @SerializedName("num") val num: Int
) : Serializable {
    companion object {
        const val TYPE_MOMENT = 1 //实时动态
        const val TYPE_RELATIONSHIP = 2 //实时亲密关系申请
    }
}
