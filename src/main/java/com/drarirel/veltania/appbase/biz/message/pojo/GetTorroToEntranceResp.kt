/*
 * Maps an entrance reply whose JSON keys count and username are renamed to num and nickname.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetTorroToEntranceResp(
    @SerializedName("count") val num: Int,
    @SerializedName("username") val nickname: String? = "",
    @SerializedName("avatar") val avatar: String? = "",
    @SerializedName("uid") val uid: Long = 0L,
    @SerializedName("im_id") val imId: String? = "",
    @SerializedName("online") val online: Int = 0,
) : Serializable
