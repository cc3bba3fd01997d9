/*
 * Models the Gson-parsed result of a user authorization check: an integer code plus optional
 * dialog title, message, button labels and a jump URL for the positive button. The companion
 * constants name the kinds of action being checked.
 */
package com.drarirel.veltania.me.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckUserAuthResp(
    @SerializedName("auth_code")
    val code: Int,
    @SerializedName("auth_title")
    val title: String? = "",
    @SerializedName("auth_message")
    val message: String? = "",
    @SerializedName("auth_positive_Button")
    val positiveButton: String? = "",
    @SerializedName("auth_negative_button")
    val negativeButton: String? = "",
    @SerializedName("auth_positive_jump_url")
    val positiveJumpUrl: String? = ""
) : Serializable {
    companion object {
        const val AUTH_TYPE_CHAT = 1
        const val AUTH_TYPE_POINTS_WITHDRAW = 2
        const val AUTH_TYPE_INVITE_REMOTE_CALL = 3
        const val AUTH_TYPE_INVITE_REMOTE_CALL_SWITCH = 4
    }
}
