/*
 * Carries a login reply: an optional UserInfo, an integer hadInfo flag defaulting to 0, and a
 * token defaulting to an empty string.
 */
package com.drarirel.veltania.appbase.biz.login.protocol

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServerLoginResp(
    @SerializedName("userInfo") val userInfo: UserInfo?,
    @SerializedName("hadInfo") val hadInfo: Int = 0,
    @SerializedName("token") val token: String = "",
): Serializable
