package app.im.ext

import com.google.gson.annotations.SerializedName

/**
 * The record of one call, carried by a call message (type 1002). The caller is "from", the callee "to";
 * [joinType] 0 means this side placed the call, 1 that it was called.
 */
data class CallMessage(
    /** 0 video, 1 audio. */
    @SerializedName("call_type") var callType: Int = 0,
    @SerializedName("join_type") var joinType: Int = 0,
    @SerializedName("from_uid") var fromUid: Long = 0L,
    @SerializedName("from_im_id") var fromImId: String = "",
    @SerializedName("to_uid") var toUid: Long = 0L,
    @SerializedName("to_im_id") var toImId: String = "",
    @SerializedName("status") var status: Int = 0,
    /** In milliseconds. */
    @SerializedName("duration") var duration: Long = 0L,
    /** The call's channel name. */
    @SerializedName("cname") var cname: String = "",
) {
    @SerializedName("exit_status")
    var exitStatus: Int = 0

    @SerializedName("acc_type")
    var accType: Int = 0
}
