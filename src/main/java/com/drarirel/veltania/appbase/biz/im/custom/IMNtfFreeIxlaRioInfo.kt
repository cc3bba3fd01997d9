package com.drarirel.veltania.appbase.biz.im.custom

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//邀请配置
data class IMNtfFreeIxlaRioInfo(
    @SerializedName("invite_call_video_config_content")
    val ixlaRioVideoConfigContent: String? = "",
    @SerializedName("invite_call_audio_config_content")
    val ixlaRioAudioConfigContent: String? = "",
    @SerializedName("invite_video_free_count")
    var inviteVideoFreeCount: Int = -1,//邀请视频次数
    @SerializedName("invite_audio_free_count")
    var inviteAudioFreeCount: Int = -1//邀请语音次数
) : Serializable
