/*
 * One reward item, parsed by Gson from a DiamondGoods recharge_reward list; absent fields stay
 * null.
 */
package com.drarirel.veltania.appbase.biz.pay.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so that a DiamondGoods holding these rewards can itself be serialized.
 */
data class GarteViaReward(
    @SerializedName("tag")
    var tag: String? = null,
    @SerializedName("num")
    var num: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("icon")
    var icon: String? = null,
) : Serializable
