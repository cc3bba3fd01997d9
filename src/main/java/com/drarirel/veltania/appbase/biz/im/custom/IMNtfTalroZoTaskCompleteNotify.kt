/*
 * Plain Gson-mapped payload of display strings for a task-completion notice, with no logic of its
 * own, made Serializable for Java serialization.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class IMNtfTalroZoTaskCompleteNotify(
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("reward") val reward: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("button") val button: String,
) : Serializable
