package com.drarirel.veltania.appbase.biz.im.custom

import ln.c_2
import java.io.Serializable

//邀请配置
data class IMNtfFreeIxlaRioInfo(
    @c_2("invite_call_video_config_content")
    val ixlaRioVideoConfigContent: String? = "",
    @c_2("invite_call_audio_config_content")
    val ixlaRioAudioConfigContent: String? = "",
    @c_2("invite_video_free_count")
    var inviteVideoFreeCount: Int = -1,//邀请视频次数
    @c_2("invite_audio_free_count")
    var inviteAudioFreeCount: Int = -1//邀请语音次数
) : Serializable
