package com.drarirel.veltania.recommend.home.activity.protocol

import ln.c_2
import java.io.Serializable

/**
 * Response carrying only the avatar_auth_tips text, with no default.
 */
data class AvatarAuthGuideResp(
    @c_2("avatar_auth_tips")
    val avatarAuthTips: String
) : Serializable
