/*
 * Extra result flags: when built without arguments, successMessage is "充值成功" and canContinueCall
 * is 0.
 */
package com.drarirel.veltania.pay.diamondpurchase.protocol

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayUnifiedRespV2Ext(
    @SerializedName("success_message") val successMessage: String? = "充值成功",
    @SerializedName("can_continue_call") val canContinueCall: Int = 0,//通话可继续标示
) : Serializable
