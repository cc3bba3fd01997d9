/*
 * Gson fills the share link, copy link, title, description, QR and poster values from JSON.
 * thumbImage is nullable and may be absent.
 */
package com.drarirel.veltania.me.invite.pojo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class InviteShareData(
    @SerializedName("web")
    val web: String,
    @SerializedName("copy_web")
    val copyWeb: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("share_QR_code_icon")
    val shareQRCodeIcon: String,
    @SerializedName("poster_tips")
    val posterTips: String,
    @SerializedName("poster_icon")
    val posterIcon: String,
    @SerializedName("thumb_image")
    val thumbImage: String? = null
) : Serializable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * toString and copy. It is mutable so a parsed instance can be given a code afterwards.
     */
    var inviteCode: String = ""
}
