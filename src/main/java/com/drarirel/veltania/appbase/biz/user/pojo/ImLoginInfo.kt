package com.drarirel.veltania.appbase.biz.user.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//IM登陆信息
data class ImLoginInfo(
    @SerializedName("im_id") val imId: String,
    @SerializedName("im_token") val imToken: String
) : Serializable
