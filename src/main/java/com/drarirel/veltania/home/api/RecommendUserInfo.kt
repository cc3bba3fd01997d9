/*
 * Models one recommended user read from JSON through Gson's SerializedName keys, with defaults
 * filling absent fields. Extending KvoModel lets the private-chat and free video-call flags be
 * changed through setValue under keys that equal their KvoFieldAnnotation names. Integer flags
 * become booleans by comparison with 1, and a companion factory builds an instance from a
 * UserInfo.
 */
package com.drarirel.veltania.home.api

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.google.gson.annotations.SerializedName
import com.dorrolia.baseutil.event.kvo.KvoModel
import java.io.Serializable

data class RecommendUserInfo(
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("username")
    var nickname: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("online")
    val online: Int = 0,
    @SerializedName("current_city")
    var currentCity: String? = "",
    @SerializedName("declaration")
    var declaration: String? = null,
    @SerializedName("occupation")
    var occupation: String? = null,
    @SerializedName("income")
    var income: String? = null,
    @SerializedName("height")
    var height: Float = 0f,
    @KvoFieldAnnotation(name = "kvo_can_private_chat")
    @SerializedName("can_private_chat")
    var canPrivateChat: Boolean = false,
    @SerializedName("active_recently")
    var activeRecently: Int? = 0,
    @SerializedName("age")
    var age: Int = 0,
    @SerializedName("callable")
    var callable: Int? = 0,
    @SerializedName("imAccid")
    val imAccId: String = "",
    @SerializedName("video_price_text")
    var videoPriceText: String? = "",
    @SerializedName("action")
    var action: Int = ACTION_CHAT,
    @SerializedName("no_action_toast")
    var noActionToast: String? = "",
) : KvoModel(), Serializable {

    // 视频通话免费权益是否可用
    @Transient
    @KvoFieldAnnotation(name = "kvo_video_call_free")
    var videoCallFree = false

    /**
     * Passes the key that matches the annotation on videoCallFree; that field is Transient, so
     * Gson and Java serialization skip it.
     */
    fun updateVideoCallFree(free: Boolean) {
        setValue(KVO_VIDEO_CALL_FREE, free)
    }

    fun updateCanPrivateChat(v: Boolean) {
        setValue(KVO_CAN_PRIVATE_CHAT, v)
    }

    val isOnline: Boolean
        get() {
            // Only 1 counts as online; 0, 2 or any other number gives false.
            return online == 1
        }

    /**
     * A null activeRecently is not equal to 1, so it yields false, as does a null callable below.
     */
    val isActiveRecently: Boolean
        get() = activeRecently == 1

    val isCallable: Boolean
        get() = callable == 1

    companion object {
        const val KVO_CAN_PRIVATE_CHAT = "kvo_can_private_chat"
        const val KVO_VIDEO_CALL_FREE = "kvo_video_call_free"

        const val ACTION_NONE = 0
        const val ACTION_CHAT = 1
        const val ACTION_USER_INFO = 2
        const val ACTION_VIDEO_CALL = 3

        /**
         * The first eight arguments are positional and must follow constructor order. Height,
         * videoPriceText, action and noActionToast keep their defaults, so action is ACTION_CHAT.
         */
        fun fromUserInfo(userInfo: UserInfo): RecommendUserInfo {
            return RecommendUserInfo(
                userInfo.uid,
                userInfo.nickname,
                userInfo.avatar,
                userInfo.online,
                userInfo.currentCity,
                userInfo.declaration,
                userInfo.occupation,
                userInfo.income,
                canPrivateChat = userInfo.canPrivateChat,
                activeRecently = userInfo.activeRecently,
                age = userInfo.age,
                callable = userInfo.callable,
                imAccId = userInfo.imAccId,
            )
        }
    }
}
