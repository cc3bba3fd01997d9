package com.drarirel.veltania.appbase.biz.pay.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 钻石商品信息
 */
data class DiamondGoods(
    // 商品ID
    @SerializedName("goodsId")
    val goodsId: String = "",
    // 商品价格
    @SerializedName("fee")
    val fee: Int = 0,
    // 钻石商品钻石数量
    @SerializedName("units")
    val units: Int = 0,
    // 赠送钻石数量
    @SerializedName("give")
    val give: Int = 0,
    @SerializedName("addition")
    val addition: String? = "",
    @SerializedName("tag")
    val tag: String? = "",
    // 商品图标url
    @SerializedName("icon")
    val icon: String = "",
    @SerializedName("is_default")
    var isDefault: Int = 0,

    @SerializedName("is_first_recharge")
    var isGarteVia: Int = 0,    // 是否是首充商品

    @SerializedName("reward_tips")
    var rewardTips: String? = null,  // 首充奖励，顶部提示

    @SerializedName("title")
    var title: String? = null,  // 首充奖励，客户端弹窗：标题

    @SerializedName("sub_title")
    var subTitle: String? = null,  // 首充奖励，客户端弹窗：副标题

    @SerializedName("background")
    var background: String? = null,  // 首充奖励，客户端弹窗：背景图

    @SerializedName("recharge_reward")
    var rewardList: List<GarteViaReward> = emptyList(),   // 首充奖励，客户端弹窗：奖励列表

    @SerializedName("reward_title")
    var rewardTitle: String = "", // 首充奖励title
) : Serializable
