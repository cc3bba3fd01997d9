package com.drarirel.veltania.appbase.biz.im.custom

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods
import ln.c_2
import java.io.Serializable

data class IMNtfCallFinishRemind(
    @c_2("cname")
    val cname: String,
    @c_2("finish_time")
    val finishTime: Int,
    @c_2("diamonds_goods_list")
    val diamondsGoodsList: List<DiamondGoods>
) : Serializable {
    /**
     * Marked transient, so startTime is never serialized; set it locally after receipt.
     */
    @Transient
    var startTime: Long = 0L
}
