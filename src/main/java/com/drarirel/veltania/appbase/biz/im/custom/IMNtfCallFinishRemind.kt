/*
 * Carries a call-finish reminder for channel cname, along with diamond goods to offer.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IMNtfCallFinishRemind(
    @SerializedName("cname")
    val cname: String,
    @SerializedName("finish_time")
    val finishTime: Int,
    @SerializedName("diamonds_goods_list")
    val diamondsGoodsList: List<DiamondGoods>
) : Serializable {
    @Transient
    var startTime: Long = 0L
}
