package com.drarirel.veltania.appbase.biz.login.protocol

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import ln.c_2
import java.io.Serializable

/**
 * userInfo is nullable and has no default, unlike hadInfo and token.
 */
data class ServerLoginResp(
    @c_2("userInfo") val userInfo: UserInfo?,
    @c_2("hadInfo") val hadInfo: Int = 0,
    @c_2("token") val token: String = "",
): Serializable
