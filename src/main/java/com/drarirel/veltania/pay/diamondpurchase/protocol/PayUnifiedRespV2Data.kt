/*
 * Gson-mapped, Serializable payment data from the unified pay response. It holds the order and
 * merchant ids, WeChat-style signing parameters, an optional body, and an optional nested
 * SandPayOrder read from "sandpay_order_json". When built without arguments, appId is the empty
 * string and every other field is null.
 */
package com.drarirel.veltania.pay.diamondpurchase.protocol

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class PayUnifiedRespV2Data(
    @SerializedName("appId") val appId: String = "",//接口请求appid
    @SerializedName("tradeNo") val tradeNo: String? = null,//订单Id
    @SerializedName("partnerId") val partnerId: String? = null,//商户id
    //微信参数
    @SerializedName("nonceStr") val nonceStr: String? = null,//微信支付参数
    @SerializedName("timeStamp") val timeStamp: String? = null,//微信支付参数
    @SerializedName("paySign") val paySign: String? = null,//微信支付参数
    @SerializedName("packageValue") val packageValue: String? = null,//微信支付参数
    @SerializedName("prepayId") val prepayId: String? = null,//微信支付参数
    @SerializedName("signType") val signType: String? = null,//签名类型
    @SerializedName("body")
    val body: String? = null,

    @SerializedName("sandpay_order_json")
    val sandPayOrderJson: SandPayOrder? = null
) : Serializable
