/*
 * Holds the tab metadata that the JSON names map onto; the companion constants are the known tabId
 * values. Two int flags are read through helper methods.
 */
package com.drarirel.veltania.home.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RecommendTabInfo(
    @SerializedName("tab_id")
    val tabId: String,
    @SerializedName("tab_name")
    var tabName: String,
    @SerializedName("join_discount_tips_visibility")
    val joinDiscountTipsVisibility: Int = 1,
    @SerializedName("default")
    val default: Int = 0,
    @SerializedName("view_type")
    val viewType: Int = 0,

    @SerializedName("banner_position")
    var bannerPosition: Int = -1,
    @SerializedName("nearby_code")
    var nearbyCode: String? = ""
) : Serializable {

    companion object {
        const val TAB_RECOMMEND = "recommend"
        const val TAB_NEARBY = "nearby"

        const val TAB_NEW_USER = "new_user"
        const val TAB_BEAUTY = "beauty"

        const val TAB_DISCOUNT = "discount"
        const val TAB_DISCOUNT_MODEL = "discount_card"
    }

    /**
     * Only the value 1 counts as true, so the constructor default of 0 leaves a tab non-default.
     */
    fun isDefault(): Boolean {
        return default == 1
    }

    /**
     * The constructor default is 1, so tips show unless the value is set to something other than
     * 1.
     */
    fun isJoinDiscountTipsVisible(): Boolean {
        return joinDiscountTipsVisibility == 1
    }
}
