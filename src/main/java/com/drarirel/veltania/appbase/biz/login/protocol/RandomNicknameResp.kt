package com.drarirel.veltania.appbase.biz.login.protocol

import ln.c_2
import java.io.Serializable

/**
 * All six lists default to empty, so any code that picks an entry must handle an empty list.
 */
data class RandomNicknameResp(
    @c_2("boy") val boy: List<String> = emptyList(),
    @c_2("girl") val girl: List<String> = emptyList(),
    @c_2("boyAdj") val boyAdj: List<String> = emptyList(),
    @c_2("girlAdj") val girlAdj: List<String> = emptyList(),
    @c_2("boy_icon") val boyIcon: List<String> = emptyList(),
    @c_2("girl_icon") val girlIcon: List<String> = emptyList(),
) : Serializable
