/*
 * One privilege level parsed by Gson, with discount and threshold kept as strings; locked() is
 * true only when is_lock equals 1, and any other value counts as unlocked.
 */
package com.drarirel.veltania.message.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class IntimacyPrivilegeLevel(
    @SerializedName(value = "is_lock")
    val lock: Int,
    @SerializedName(value = "discount")
    val discount: String,
    @SerializedName(value = "desc")
    val desc: String,
    @SerializedName(value = "intimacy_threshold")
    val intimacyThreshold: String,
    @SerializedName(value = "title")
    val title: String
) : Serializable {
    fun locked() = lock == 1
}
