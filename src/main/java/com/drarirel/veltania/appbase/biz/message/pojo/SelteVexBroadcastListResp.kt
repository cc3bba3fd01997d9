/*
 * Holds a broadcast list reply parsed by Gson, together with a normal duration value.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/** 电视墙广播列表响应 */
data class SelteVexBroadcastListResp(
    @SerializedName("normal_duration")
    val normalDuration: Int,
    /** tv broadcast list */
    @SerializedName("items")
    val list: List<SelteVexBroadcastInfo>? = emptyList(),
) : Serializable {
    /**
     * A null items field, such as a JSON null, is returned as an empty list.
     */
    fun getBroadcastList() = list ?: emptyList()

}
