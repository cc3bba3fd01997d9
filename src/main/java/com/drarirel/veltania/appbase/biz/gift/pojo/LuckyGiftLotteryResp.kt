/*
 * Carries one lucky-gift lottery result parsed by Gson, and getGift pulls the won gift out of its
 * item list.
 */
package com.drarirel.veltania.appbase.biz.gift.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 抽奖结果
 */
data class LuckyGiftLotteryResp(
    @SerializedName("log_id") val logId: Long = 0,//记录 ID
    @SerializedName("box_id") val boxId: Long = 0,
    @SerializedName("value_desc") val valueDesc: String = "",
    @SerializedName("total_value") val totalValue: String = "",
    @SerializedName("items") val resultList: List<LuckyGiftResultItemData> = arrayListOf(),
) : Serializable {

    // 取第一个类型为 2 的结果项中的礼物
    fun getGift(): GiftInfo? {
        // find stops at the first match, so the result is null if no item has type 2 or that
        // item's giftInfo is null.
        return resultList.find { it.type == 2 }?.giftInfo
    }
}
