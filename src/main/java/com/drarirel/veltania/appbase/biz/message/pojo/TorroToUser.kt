/*
 * Carries one visitor's profile as parsed from JSON, and isValid decides whether the entry is
 * complete enough to use.
 */
package com.drarirel.veltania.appbase.biz.message.pojo

import java.io.Serializable

import text.hasContent

import com.google.gson.annotations.SerializedName

/**
 * 访问我的人 数据实体
 */
data class TorroToUser(
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("im_id")
    val imId: String? = null,
    @SerializedName("online")
    val online: Int = 0
) : Serializable{

    /**
     * All four checks must pass: nickname, avatar and imId need content per hasContent, and uid
     * must be positive, so the default 0 fails.
     */
    fun isValid(): Boolean = nickname.hasContent()
            && avatar.hasContent()
            && uid > 0
            && imId.hasContent()
}
