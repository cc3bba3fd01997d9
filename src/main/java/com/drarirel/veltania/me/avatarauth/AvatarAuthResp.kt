package com.drarirel.veltania.me.avatarauth

import com.google.gson.annotations.SerializedName
import java.io.Serializable

// 真人头像认证

data class AvatarAuthResp(
    @SerializedName("reward_detail") val rewardDetail: String? = null
) : Serializable
