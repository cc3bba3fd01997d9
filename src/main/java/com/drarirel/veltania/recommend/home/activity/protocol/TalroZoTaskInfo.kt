/*
 * Describes one task entry parsed by Gson: display name, icon, reward and button text, an optional
 * jump URL, a completion flag and a type code. The two getters and constants turn the integer
 * codes into meaning.
 */
package com.drarirel.veltania.recommend.home.activity.protocol

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TalroZoTaskInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("reward")
    val reward: String,
    @SerializedName("button_guide_tips")
    val buttonGuideTips: String,
    @SerializedName("jump_url")
    val jumpUrl: String?,
    @SerializedName("is_complete")
    val complete: Int,
    // 1：跳转链接 2：折扣通话
    @SerializedName("type")
    val type: Int
) : Serializable {


    /**
     * Only the value 1 counts as complete. Zero, or any other number, reads as not complete.
     */
    val isComplete: Boolean
        get() = complete == 1

    companion object {

        /**
         * These are the known type values: 1 means follow jumpUrl, and 2 means a discounted call.
         * jumpUrl is nullable, so callers must check it.
         */
        const val TYPE_JUMP_URL = 1
        const val TYPE_DISCOUNT_CALL = 2
    }
}
