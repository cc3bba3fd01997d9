package com.drarirel.veltania.pay.api

import ln.c_2
import java.io.Serializable

/**
 * Every field has a default, with payChannel at -1; only extParam may be null.
 */
data class PayChannelInfoExt(
    @c_2("path")
    val path: String = "",
    @c_2("miniProgramId")
    val miniProgramId: String = "",
    @c_2("extParam")
    val extParam: String? = "",
    @c_2("pay_channel")
    val payChannel: Int = -1
):Serializable
