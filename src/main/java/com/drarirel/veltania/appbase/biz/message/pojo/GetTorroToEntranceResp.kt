package com.drarirel.veltania.appbase.biz.message.pojo

import ln.c_2
import java.io.Serializable

/**
 * num and nickname are annotated with count and username. Only num lacks a default.
 */
data class GetTorroToEntranceResp(
    @c_2("count") val num: Int,
    @c_2("username") val nickname: String? = "",
    @c_2("avatar") val avatar: String? = "",
    @c_2("uid") val uid: Long = 0L,
    @c_2("im_id") val imId: String? = "",
    @c_2("online") val online: Int = 0,
) : Serializable
