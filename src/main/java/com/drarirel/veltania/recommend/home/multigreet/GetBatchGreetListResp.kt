/*
 * Carries a batch-greeting response parsed by Gson: the users to greet, tag and tips text, an
 * availability flag, an expire value and a free diamond count. Each field has a Kotlin default.
 */
package com.drarirel.veltania.recommend.home.multigreet

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetBatchGreetListResp(
    @SerializedName(value = "list") val userList: List<UserInfo> = emptyList(),
    @SerializedName(value = "tag") val tag: String? = "",
    @SerializedName(value = "tips") val tips: String? = "",
    // 0:当前批量打招呼状态不可用 1：可用，可以批量打招呼
    @SerializedName(value = "can_say_hi") val canSayHi: Int = 1,
    @SerializedName(value = "expire") val expire: Long = 0,
    @SerializedName(value = "free_diamond") val freeDiamonds: Int = 0,
) : Serializable {
    /**
     * Only 1 means batch greeting is available. The default of 1 makes a missing field read as
     * available.
     */
    fun canSayHi(): Boolean {
        return canSayHi == 1
    }
}
