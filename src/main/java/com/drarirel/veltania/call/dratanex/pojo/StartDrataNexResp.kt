package com.drarirel.veltania.call.dratanex.pojo

import ln.c_2
import java.io.Serializable

/**
 * Both fields are read-only and have no defaults.
 */
data class StartDrataNexResp(
    @c_2("max")
    val max: Int,
    @c_2("wait_timeout")
    val waitTimeout: Int
) : Serializable
