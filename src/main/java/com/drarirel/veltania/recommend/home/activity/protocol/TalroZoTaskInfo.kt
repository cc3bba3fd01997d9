package com.drarirel.veltania.recommend.home.activity.protocol

import ln.c_2
import java.io.Serializable

data class TalroZoTaskInfo(
    @c_2("name")
    val name: String,
    @c_2("icon")
    val icon: String,
    @c_2("reward")
    val reward: String,
    @c_2("button_guide_tips")
    val buttonGuideTips: String,
    @c_2("jump_url")
    val jumpUrl: String?,
    @c_2("is_complete")
    val complete: Int,
    // 1：跳转链接 2：折扣通话
    @c_2("type")
    val type: Int
) : Serializable {


    /**
     * Only 1 counts as complete; 0 or any other value does not.
     */
    val isComplete: Boolean
        get() = complete == 1

    companion object {

        /**
         * Values of type; any other value matches neither constant.
         */
        const val TYPE_JUMP_URL = 1
        const val TYPE_DISCOUNT_CALL = 2
    }
}
