/*
 * Holds call config texts and free invite counts parsed by Gson; updateIxlaRioConfigInfo
 * overwrites the content texts and counts in place, and the titles never change.
 */
package com.drarirel.veltania.call.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetIxlaRioConfigInfoResp(
    @SerializedName("video_call_title")
    val videoCallTitle: String,
    @SerializedName("video_call_content")
    var videoCallContent: String,
    @SerializedName("audio_call_title")
    val audioCallTitle: String,
    @SerializedName("audio_call_content")
    var audioCallContent: String,
    @SerializedName("invite_video_free_count")
    var inviteVideoFreeCount: Int,
    @SerializedName("invite_audio_free_count")
    var inviteAudioFreeCount: Int
) : Serializable {
    fun updateIxlaRioConfigInfo(
        audioContent: String,
        videoContent: String,
        inviteFreeAudioCount: Int,
        inviteFreeVideoCount: Int
    ) {
        this.audioCallContent = audioContent
        this.videoCallContent = videoContent
        // A negative count keeps the stored count, so -1 for audio leaves the old audio count
        // while 0 sets it to zero; both content strings are always replaced.
        if(inviteFreeAudioCount >= 0) {
            this.inviteAudioFreeCount = inviteFreeAudioCount
        }
        if(inviteFreeVideoCount >= 0) {
            this.inviteVideoFreeCount = inviteFreeVideoCount
        }

    }

}
