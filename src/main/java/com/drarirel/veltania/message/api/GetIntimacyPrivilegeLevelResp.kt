package com.drarirel.veltania.message.api

import ln.c_2
import java.io.Serializable

/**
 * Serializable, so the response can travel in a Bundle or Intent.
 */
data class GetIntimacyPrivilegeLevelResp(
    @c_2(value = "current_intimacy")
    val currentIntimacy: Float,
    @c_2(value = "list")
    val list: List<IntimacyPrivilegeLevel>
) : Serializable
