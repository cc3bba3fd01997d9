/*
 * Gson-mapped reply holding lists of boy and girl nicknames, their adjectives and icons. Every
 * parameter has a default, so Kotlin emits a no-argument constructor, and keys missing from the
 * JSON leave their list empty.
 */
package com.drarirel.veltania.appbase.biz.login.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RandomNicknameResp(
    @SerializedName("boy") val boy: List<String> = emptyList(),
    @SerializedName("girl") val girl: List<String> = emptyList(),
    @SerializedName("boyAdj") val boyAdj: List<String> = emptyList(),
    @SerializedName("girlAdj") val girlAdj: List<String> = emptyList(),
    @SerializedName("boy_icon") val boyIcon: List<String> = emptyList(),
    @SerializedName("girl_icon") val girlIcon: List<String> = emptyList(),
) : Serializable
