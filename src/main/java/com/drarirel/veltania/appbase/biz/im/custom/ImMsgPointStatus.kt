/*
 * Gson-mapped record of a message's point status, whose status code is compared against the
 * constants below to decide whether an update is needed.
 */
package com.drarirel.veltania.appbase.biz.im.custom

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class ImMsgPointStatus(
    @SerializedName("msgServerId") val msgServerId: Long? = 0,
    @SerializedName("cname") val cname: String? = "",
    @SerializedName("payUid") val payUid: Long? = 0,
    @SerializedName("showUid") val showUid: Long? = 0,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("content") val content: String = "",
    @SerializedName("points") val points: Float,
    @SerializedName("duration") val duration: Int,

    ) : Serializable {


    //打点状态描述
    //status	int32	1预扣,2收到,3返还
    companion object {
        /**
         * Code 0 is not among the described codes and matches the status field's default.
         */
        const val MSG_POINT_STATUS_NONE = 0
        const val MSG_POINT_STATUS_PENDING = 1
        const val MSG_POINT_STATUS_RECEIVE = 2
        const val MSG_POINT_STATUS_RETURN = 3
    }

    /**
     * True for codes 0 and 1 only, so codes 2, 3 or any other value give false.
     */
    val isNeedUpdate: Boolean
        get() = status == MSG_POINT_STATUS_NONE || status == MSG_POINT_STATUS_PENDING
}
