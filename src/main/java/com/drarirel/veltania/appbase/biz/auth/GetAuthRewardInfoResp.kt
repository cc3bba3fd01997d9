/*
 * Holds auth reward amounts and reward tip texts read from a JSON response; each
 * @field:SerializedName puts the JSON key on the backing field, where Gson reads it, and
 * Serializable lets the object go through Java serialization.
 */
package com.drarirel.veltania.appbase.biz.auth

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class GetAuthRewardInfoResp(
    @field:SerializedName("phone_auth_reward") val phoneAuthReward: Int = 0,
    @field:SerializedName("id_auth_reward") val idAuthReward: Int = 0,
    @field:SerializedName("avatar_auth_reward_diamonds") val avatarAuthRewardDiamonds: Int = 0,
    @field:SerializedName("avatar_auth_reward_points") val avatarAuthRewardPoints: Int = 0,
    @field:SerializedName("id_auth_reward_points") val idAuthRewardPoints: Int = 0,
    @field:SerializedName("user_photo_upload_reward_tips") val userPhotoUploadRewardTips: String,
    @field:SerializedName("user_info_fill_reward_tips") val userInfoFillRewardTips: String,
) : Serializable
