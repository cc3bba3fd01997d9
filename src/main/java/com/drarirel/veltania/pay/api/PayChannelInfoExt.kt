/*
 * Holds the extra payment channel fields found under the ext key of PayChannelInfo.
 */
package com.drarirel.veltania.pay.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * payChannel defaults to -1 and the string fields default to empty strings.
 */
data class PayChannelInfoExt(
    @SerializedName("path")
    val path: String = "",
    @SerializedName("miniProgramId")
    val miniProgramId: String = "",
    @SerializedName("extParam")
    val extParam: String? = "",
    @SerializedName("pay_channel")
    val payChannel: Int = -1
):Serializable
