/*
 * Maps call-invitation JSON with snake_case keys through Gson. Every parameter has a default, so
 * Kotlin emits a no-arg constructor and keys missing from the JSON keep these defaults.
 */
package com.drarirel.veltania.appbase.biz.call.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Free counts default to -1, which keeps a missing value apart from zero free uses; they are var
 * so they can change after parsing.
 */
data class CallParamExt(
    @SerializedName("invite_call_video_config_content")
    val ixlaRioVideoConfigContent: String? = "",
    @SerializedName("invite_call_audio_config_content")
    val ixlaRioAudioConfigContent: String? = "",
    @SerializedName("invite_video_free_count")
    var inviteVideoFreeCount: Int = -1,
    @SerializedName("invite_audio_free_count")
    var inviteAudioFreeCount: Int = -1,
    @SerializedName("caller_title")
    val callerTitle: String? = "",
    @SerializedName("receiver_title")
    val receiverTitle: String? = "",
    @SerializedName("caller_expense")
    val callerExpense: String? = "",
    @SerializedName("receiver_expense")
    val receiverExpense: String? = "",
    @SerializedName("warn_dialog")
    val warnDialog: CallWarnDialog? = null
) : Serializable
