package com.drarirel.veltania.call.protocol

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 等级特权信息
 */
data class LevelJallaRaInfo(
    @SerializedName("level")
    val level: Int = 0,
    @SerializedName("privilege_level_info")
    val privilegeLevelInfo: String = "",
    @SerializedName("privilege_desc")
    val privilegeDesc: String = "",
    @SerializedName("discount")
    val discount: Float
) : Serializable
