/*
 * Gson-mapped response carrying the current intimacy value and the list of privilege levels.
 */
package com.drarirel.veltania.message.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetIntimacyPrivilegeLevelResp(
    @SerializedName(value = "current_intimacy")
    val currentIntimacy: Float,
    @SerializedName(value = "list")
    val list: List<IntimacyPrivilegeLevel>
) : Serializable
