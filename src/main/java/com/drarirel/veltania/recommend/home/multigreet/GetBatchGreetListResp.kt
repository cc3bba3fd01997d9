package com.drarirel.veltania.recommend.home.multigreet

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import ln.c_2
import java.io.Serializable

data class GetBatchGreetListResp(
    @c_2(value = "list") val userList: List<UserInfo> = emptyList(),
    @c_2(value = "tag") val tag: String? = "",
    @c_2(value = "tips") val tips: String? = "",
    // 0:当前批量打招呼状态不可用 1：可用，可以批量打招呼
    @c_2(value = "can_say_hi") val canSayHi: Int = 1,
    @c_2(value = "expire") val expire: Long = 0,
    @c_2(value = "free_diamond") val freeDiamonds: Int = 0,
) : Serializable {
    /**
     * Defaults to 1, so a response without can_say_hi allows batch greeting.
     */
    fun canSayHi(): Boolean {
        return canSayHi == 1
    }
}
