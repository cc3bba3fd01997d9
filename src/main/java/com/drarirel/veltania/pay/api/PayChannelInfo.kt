package com.drarirel.veltania.pay.api

import ln.c_2
import java.io.Serializable

/**
 * channelType defaults to -1 when absent; activityTips and ext may be null.
 */
data class PayChannelInfo(

    @c_2("title")
    val title: String,
    @c_2("icon")
    val icon: String,
    @c_2("channel_str")
    val channelStr: String,
    @c_2("channel")
    val channelType: Int=-1,
    @c_2("channel_id")
    val channelId:Int,
    @c_2("activity_tips")
    val activityTips:String?,
    @c_2("ext")
    val ext :PayChannelInfoExt?
):Serializable
