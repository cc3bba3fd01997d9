/*
 * Describes one item of a recommendation list: a user, a banner list or a nested list of discount
 * video-call items, with viewType deciding the adapter item type and grid span. The item is also a
 * KVO model. updateDiscountVideoModule swaps in a fresh discount list and fires KVO_UPDATE to
 * observers. toUserInfo converts the embedded user into the app-wide UserInfo.
 */
package com.drarirel.veltania.home.api

import banner.AppBannerInfo
import app.tree.MultiItem
import com.dorrolia.baseutil.event.kvo.KvoModel
import com.google.gson.annotations.SerializedName
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.dorrolia.baseutil.event.kvo.KvoFieldAnnotation
import java.io.Serializable

data class RecommendData(
    @SerializedName("user")
    val userInfo: RecommendUserInfo? = null,
    val bannerList: List<AppBannerInfo>? = null,
    var discountVideoCallList: List<RecommendData>? = null,
    val viewType: Int
) : KvoModel(), Serializable, MultiItem {

    override fun getItemType(): Int {
        return viewType
    }

    /**
     * Grid columns for this item: viewTypes 1, 4 and 100 take 2, while 0, 2, 3 and any other value
     * take 1; e.g. viewType 4 gives 2.
     */
    fun spanSize(): Int {
        return when (viewType) {
            0 -> 1
            1 -> 2
            2, 3 -> 1
            4, 100 -> 2
            else -> {
                1
            }
        }
    }

    companion object {
        const val KVO_UPDATE = "KVO_UPDATE"
    }

    @KvoFieldAnnotation(name = KVO_UPDATE)
    @Transient
    var update: Any = Any()

    /**
     * Acts only when the incoming item has a non-null list; otherwise the current list stays and
     * no event fires.
     */
    fun updateDiscountVideoModule(data: RecommendData) {
        data.discountVideoCallList?.let {
            discountVideoCallList = it
            notifyKvoEvent(KVO_UPDATE)
        }
    }

    /**
     * Gives null when no user is present; otherwise copies the fields one by one into a new
     * UserInfo.
     */
    fun toUserInfo(): UserInfo? {
        val info = userInfo ?: return null
        return UserInfo(
            uid = info.uid,
            nickname = info.nickname,
            avatar = info.avatar,
            imAccId = info.imAccId,
            online = info.online,
            currentCity = info.currentCity,
            declaration = info.declaration,
            occupation = info.occupation,
            income = info.income,
            canPrivateChat = info.canPrivateChat,
            age = info.age,
            callable = info.callable
        )
    }
}
