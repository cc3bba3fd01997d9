/*
 * Carries one order request as a flat set of nullable string fields. Gson maps each field to the
 * snake_case JSON key named in its annotation, and Serializable lets the whole order be passed as
 * a single value.
 */
package com.drarirel.veltania.pay.diamondpurchase.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then stay as empty strings, while an explicit JSON null sets the
 * field to null. With default Gson settings, null fields are left out of the output and empty ones
 * are written as "".
 */
data class SandPayOrder (
    /** 协议版本号 */
    @SerializedName("version")
    val version: String? = "",
    /** 商户号 */
    @SerializedName("mer_no")
    val mer_no: String? = "",
    /** 商户订单号 */
    @SerializedName("mer_order_no")
    val mer_order_no: String? = "",
    /** 订单创建时间 */
    @SerializedName("create_time")
    val create_time: String? = "",
    /** 订单失效时间 */
    @SerializedName("expire_time")
    val expire_time: String? = "",
    /** 订单总金额 */
    @SerializedName("order_amt")
    val order_amt: String? = "",
    /** 后台通知地址 */
    @SerializedName("notify_url")
    val notify_url: String? = "",
    /** 前台通知地址 */
    @SerializedName("return_url")
    val return_url: String? = "",
    /** 创单IP */
    @SerializedName("create_ip")
    val create_ip: String? = "",
    /** 商品名称 */
    @SerializedName("goods_name")
    val goods_name: String? = "",
    /** 产品编码 */
    @SerializedName("product_code")
    val product_code: String? = "",
    /** 门店号 */
    @SerializedName("store_id")
    val store_id: String? = "",
    /** 清算模式 */
    @SerializedName("clear_cycle")
    val clear_cycle: String? = "",
    /** 支付扩展域 */
    @SerializedName("pay_extra")
    val pay_extra: String? = "",
    /** 订单分账标识 */
    @SerializedName("accsplit_flag")
    val accsplit_flag: String? = "",
    /** 跳转scheme */
    @SerializedName("jump_scheme")
    val jump_scheme: String? = "",
    /** 元数据选项 */
    @SerializedName("meta_option")
    val meta_option: String? = "",

    @SerializedName("sign_type")
    val sign_type: String? = "",
    @SerializedName("extend")
    val extend: String? = "",
    @SerializedName("sign")
    val sign: String? = "",
) : Serializable
