/*
 * Gson maps the JSON keys diamond and dot to diamonds and points.
 */
package com.drarirel.veltania.user.api.pojo

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class UserCheckInReward(
    @SerializedName("diamond") val diamonds: Int,
    @SerializedName("dot") val points: Float
): Serializable
