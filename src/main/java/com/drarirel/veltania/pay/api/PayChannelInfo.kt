/*
 * Describes one payment channel as Gson reads it from JSON, and implements Serializable so Java
 * serialization can write it.
 */
package com.drarirel.veltania.pay.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key channel maps to channelType, which defaults to -1. The ext key holds nested channel
 * parameters.
 */
data class PayChannelInfo(

    @SerializedName("title")
    val title: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("channel_str")
    val channelStr: String,
    @SerializedName("channel")
    val channelType: Int=-1,
    @SerializedName("channel_id")
    val channelId:Int,
    @SerializedName("activity_tips")
    val activityTips:String?,
    @SerializedName("ext")
    val ext :PayChannelInfoExt?
):Serializable
