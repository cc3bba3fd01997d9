package com.drarirel.veltania.user.service.protocol

import ln.c_2
import java.io.Serializable

data class BatchGreetResp(
    @c_2("is_empty")
    val isEmpty: Int = 0
): Serializable
