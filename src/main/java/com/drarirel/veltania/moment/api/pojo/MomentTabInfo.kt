/*
 * Gson-mapped description of one moment tab, whose id matches a TAB constant. The title and
 * nearbyCode are var, so they can be changed after parsing.
 */
package com.drarirel.veltania.moment.api.pojo

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 动态tab类
 * */
data class MomentTabInfo(
    @SerializedName("tab_id") val tabId: Int,
    @SerializedName("tab_name") var tabTitle: String,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("default") val default: Int = 0,
    @SerializedName("nearby_code") var nearbyCode: String? = null,
) : Serializable {
    companion object {
        const val TAB_FOLLOW = 1
        const val TAB_RECOMMEND = 2
        const val TAB_MY = 3
        const val TAB_NEARBY = 4
    }
}
