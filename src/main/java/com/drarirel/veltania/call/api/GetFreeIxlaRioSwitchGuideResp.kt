/*
 * Holds Gson-parsed guide data for the free invite-call switch; the accessors turn null texts into
 * empty strings.
 */
package com.drarirel.veltania.call.api

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * 获取免费邀请通话的开关引导信息
 */
data class GetFreeIxlaRioSwitchGuideResp(
    /**
    0：关闭
    1：打开
     */
    @SerializedName("guide")
    val guide: Int,

    /**
     * 标题
     */
    @SerializedName("guide_title")
    var title: String? = "",

    /**
     * 内容
     */
    @SerializedName("guide_message")
    val message: String? = null,
) : Serializable {

    /**
     * Only 1 means on; any other value, not just 0, reads as off.
     */
    fun guide(): Boolean = guide == 1

    fun message(): String = message ?: ""
    fun title(): String = title ?: ""
}
