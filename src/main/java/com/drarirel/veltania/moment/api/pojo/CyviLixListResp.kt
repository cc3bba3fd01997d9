package com.drarirel.veltania.moment.api.pojo

import ln.c_2
import java.io.Serializable

/**
 * No defaults, so every field must be supplied at construction.
 */
data class CyviLixListResp(
    @c_2("data") val list: List<CyviLix>,
    @c_2("total_page") val totalPage: Int,
    @c_2("total") val total: Int,
) : Serializable
