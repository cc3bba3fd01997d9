/*
 * Carries call-monitoring settings that Gson maps from JSON keys of the same names: video and
 * audio disable flags with durations, a toast with its duration, a countdown, and the target uid
 * and cname.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The settings are vars with defaults, while targetUid and cname have no defaults and must be
 * passed when built in code.
 */
data class CallMonitor(
    @SerializedName("videoDisable")
    var videoDisable:Boolean=false,
    @SerializedName("videoDisableDuration")
    var videoDisableDuration:Int = 0,
    @SerializedName("audioDisable")
    var audioDisable:Boolean = false,
    @SerializedName("audioDisableDuration")
    var audioDisableDuration : Int = 0,
    @SerializedName("toast")
    var toast : String = "" ,
    @SerializedName("toastDuration")
    var toastDuration : Int = 0,
    @SerializedName("countdown")
    var countdown :Int  = 0,
    @SerializedName("targetUid")
    val targetUid: Long,
    @SerializedName("cname")
    val cname: String,
) : Serializable
