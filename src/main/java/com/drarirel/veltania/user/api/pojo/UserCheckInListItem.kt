/*
 * Holds one check-in entry parsed by Gson, together with its nested reward.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserCheckInListItem(
    @SerializedName("checked") val checked: Int,
    @SerializedName("icon") val icon: String,
    @SerializedName("name") val name: String,
    @SerializedName("reward") val reward: UserCheckInReward
): Serializable {

    /**
     * Only 1 counts as checked; 0 or any other integer gives false.
     */
    fun checked(): Boolean {
        return checked == 1
    }
}
