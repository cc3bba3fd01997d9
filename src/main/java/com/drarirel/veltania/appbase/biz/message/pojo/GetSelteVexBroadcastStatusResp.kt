package com.drarirel.veltania.appbase.biz.message.pojo

import ln.c_2
import java.io.Serializable

/**
 * The property status is annotated with willing_to_be_broadcast, so search by that string.
 */
data class GetSelteVexBroadcastStatusResp(
    @c_2("willing_to_be_broadcast") val status: Int,
) : Serializable
