/*
 * Models one moment post parsed from JSON, carrying its author, images and KVO-tagged like and
 * comment counts. Like and comment changes are published through setValue under the companion
 * keys, and notificationContent picks the text shown for the post.
 */
package com.drarirel.veltania.moment.api.pojo

import app.keyboard.ResourceUtils
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.moment.api.R
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import com.dorrolia.baseutil.event.kvo.KvoModel
import text.StringUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Moment(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("uid")
    val uid: Long = 0,
    @SerializedName("content")
    val content: String = "",
    @KvoFieldAnnotation(name = KVO_COMMENT_NUM)
    @SerializedName("floor_num")
    val commentNum: Int = 0,
    @KvoFieldAnnotation(name = KVO_LIKE_NUM)
    @SerializedName("like_num")
    val likeNum: Int = 0,
    @SerializedName("is_top")
    val isTop: Int = 0,
    @SerializedName("is_recommend")
    val isRecommend: Int = 0,
    @SerializedName("current_city")
    var currentCity: String? = "",
    @KvoFieldAnnotation(name = KVO_LIKED)
    @SerializedName("is_like")
    val liked: Int = 0,
    @SerializedName("time")
    val time: String = "",
    @SerializedName("user_info")
    val user: UserInfo? = null,
    @SerializedName("images")
    val imageList: List<MomentImageInfo> = emptyList()
) : KvoModel(), Serializable {
    companion object {
        const val LIKE_FALSE = 0
        const val LIKE_TRUE = 1
        const val KVO_LIKED = "kvo_like"
        const val KVO_LIKE_NUM = "kvo_like_num"
        const val KVO_COMMENT_NUM = "kvo_comment_num"
    }

    val isLiked: Boolean
        get() = (liked == LIKE_TRUE)

    /**
     * Returns content when StringUtils finds it non-empty. Otherwise a post with images gets the
     * localized picture placeholder, and a post with neither yields an empty string.
     */
    val notificationContent: String
        get() = if (StringUtils.isNotEmpty(content)) {
            content
        } else if (imageList.isNotEmpty()) {
            // image-only post: fall back to the picture placeholder text
            ResourceUtils.getString(R.string.moment_notification_content_picture)
        } else {
            ""
        }


    /**
     * Uses the same guard as the comment model: an unchanged state returns early. Example: likeNum
     * 3 and liked 1 with toLike 0 publish 2, then 0.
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

    /**
     * commentNum is filled from the JSON key floor_num. Each of these calls reads its current
     * value and publishes it one lower or higher, so 4 becomes 3 here.
     */
    fun decCommentNum() {
        setValue(KVO_COMMENT_NUM, commentNum - 1)
    }

    fun incCommentNum() {
        setValue(KVO_COMMENT_NUM, commentNum + 1)
    }
}
