package callcontrol

import com.google.gson.annotations.SerializedName

/**
 * A control message between the two sides of a call, sent as signalling custom info: type 1 says
 * the peer is busy, type 3 carries the sender's video state; a toast text is shown when present.
 */
data class CallControlMessage(
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("video_status")
    val videoStatus: Boolean = false,
    @SerializedName("toast_text")
    val toastText: String = "",
)
