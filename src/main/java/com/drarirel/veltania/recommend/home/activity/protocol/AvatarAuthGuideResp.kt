/*
 * Holds the avatar_auth_tips text from a Gson-parsed response, as a Serializable value.
 */
package com.drarirel.veltania.recommend.home.activity.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvatarAuthGuideResp(
    @SerializedName("avatar_auth_tips")
    val avatarAuthTips: String
) : Serializable
