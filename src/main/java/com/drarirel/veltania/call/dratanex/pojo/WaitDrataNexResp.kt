package com.drarirel.veltania.call.dratanex.pojo

import ln.c_2
import java.io.Serializable

/**
 * Both fields are required constructor arguments; timeoutTips is non-null.
 */
data class WaitDrataNexResp(
    //等待超时时长
    @c_2("timeout")
    var timeout: Int,
    //等待超时提示
    @c_2("timeout_tips")
    var timeoutTips: String
) : Serializable
