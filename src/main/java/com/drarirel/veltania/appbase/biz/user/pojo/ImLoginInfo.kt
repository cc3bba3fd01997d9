package com.drarirel.veltania.appbase.biz.user.pojo

import ln.c_2
import java.io.Serializable

//IM登陆信息
data class ImLoginInfo(
    @c_2("im_id") val imId: String,
    @c_2("im_token") val imToken: String
) : Serializable
