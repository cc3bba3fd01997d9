package com.drarirel.veltania.pay.diamondpurchase.protocol

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 用户统一支付接口
 */
data class PayUnifiedRespV2(
    @SerializedName("data") val data: PayUnifiedRespV2Data,
    @SerializedName("ext") val ext: PayUnifiedRespV2Ext
) : Serializable
