/*
 * Check-in history holding the days already checked, today's flag and the list parsed from the
 * boxes key.
 */
package com.drarirel.veltania.user.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserCheckInHistoryResp(
    @SerializedName("days_already_checked")
    val daysAlreadyChecked: Int,
    @SerializedName("today_already_checked")
    val todayAlreadyChecked: Int, // 自己签到情况 1 或 0，0未签到，1已签
    @SerializedName("boxes")
    val list: List<UserCheckInListItem>
) : Serializable {
    /**
     * True only for exactly 1, so 0 or any other value means not checked.
     */
    fun hadCheckedToday(): Boolean = (todayAlreadyChecked == 1)
}
