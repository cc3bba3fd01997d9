/*
 * Holds one comment on a moment as parsed from JSON by Gson, with an optional nested parent
 * comment of the same type. The like count and like flag carry KVO keys, and every like change is
 * passed to setValue under those keys, count first and then flag.
 */
package com.drarirel.veltania.moment.api.pojo

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CyviLix(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("moment_id")
    val momentId: Long = 0,
    @SerializedName("content")
    val content: String = "",
    @KvoFieldAnnotation(name = KVO_LIKE_NUM)
    @SerializedName("like_num")
    val likeNum: Int = 0,
    @KvoFieldAnnotation(name = KVO_LIKED)
    @SerializedName("is_like")
    val liked: Int = 0,
    @SerializedName("time")
    val time: String = "",
    @SerializedName("user_info")
    val user: UserInfo? = null,
    @SerializedName("parent_comment")
    val parentComment: CyviLix? = null
) : KvoModel(), Serializable {
    companion object {
        const val LIKE_FALSE = 0
        const val LIKE_TRUE = 1
        const val KVO_LIKED = "kvo_like"
        const val KVO_LIKE_NUM = "kvo_like_num"
    }

    val isLiked: Boolean
        get() = (liked == LIKE_TRUE)

    /**
     * Returns early when toLike already equals liked, so repeating the same request cannot shift
     * the count twice. Any other value that differs from liked, not only LIKE_FALSE, takes the
     * unlike path. Example: likeNum 5 and liked 0 with toLike 1 publish 6, then 1.
     */
    fun tryUpdateLikeStatusWithOperate(toLike: Int) {
        if (toLike == liked) {
            return
        }
        if (toLike == LIKE_TRUE) {
            updateLike()
        } else {
            updateUnlike()
        }
    }

    fun updateLike() {
        setValue(KVO_LIKE_NUM, likeNum + 1)
        setValue(KVO_LIKED, LIKE_TRUE)
    }

    fun updateUnlike() {
        setValue(KVO_LIKE_NUM, likeNum - 1)
        setValue(KVO_LIKED, LIKE_FALSE)
    }
}
