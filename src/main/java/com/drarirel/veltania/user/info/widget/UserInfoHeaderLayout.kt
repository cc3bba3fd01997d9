/*
 * Builds the top of a profile page by stacking a top layout and a more-info layout vertically and
 * forwarding data and lifecycle calls to them. bindUserInfo passes the profile and blocked flag to
 * both children and shows the post-moment entry only on the logged-in user's own profile. The tag,
 * blocked, sincere-url and banner methods each delegate to a single child. Assigning
 * mHeaderLayoutListener pushes the same listener into both children.
 */
package com.drarirel.veltania.user.info.widget

import app.account.AccountManager
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.drarirel.veltania.appbase.biz.user.UserTagItem
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo
import com.drarirel.veltania.moment.api.IMomentApiService
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.pojo.GetUserSelectedTagListResp
import com.drarirel.veltania.user.databinding.LayoutUserInfoHeaderBinding
import com.dorrolia.core.axis.Axis
import header.UserInfoHeaderListener
import app.keyboard.ResourceUtils
import views.ViewUtils

class UserInfoHeaderLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var userInfo: UserInfo? = null
    private val binding: LayoutUserInfoHeaderBinding

    var mHeaderLayoutListener: UserInfoHeaderListener?=null
    get() = field
    set(value) {
        field = value
        binding.topLayout.mHeaderLayoutListener = value
        binding.moreInfoLayout.mHeaderLayoutListener = value
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutUserInfoHeaderBinding.inflate(inflater, this)

        orientation = VERTICAL

        // Looks up the moment service at click time; if none is registered the click does nothing,
        // and the context must be an Activity or the cast throws.
        binding.postMomentText.setOnClickListener {
            val momentService = Axis.getService(IMomentApiService::class.java)
            momentService?.let {
                it.toPostMoment(context as Activity)
            }
        }
    }

    fun pauseBanner() {
        binding.topLayout.onPause()
    }

    fun resumeBanner() {
        binding.topLayout.onResume()
    }

    /**
     * Calls release on the top layout, whereas pauseBanner and resumeBanner call onPause and
     * onResume.
     */
    fun stopBanner() {
        binding.topLayout.release()
    }

    fun bindUserInfo(userInfo: UserInfo, isBlocked: Boolean) {
        this.userInfo = userInfo
        binding.moreInfoLayout.bindUserInfo(userInfo, isBlocked)
        binding.topLayout.bindUserInfo(userInfo, isBlocked)

        // 只有自己的主页显示发布动态入口
        if (userInfo.uid == AccountManager.instance.getUid()) {
            ViewUtils.visible(binding.postMomentText)
            ViewUtils.visible(binding.postMomentIcon)
        } else {
            ViewUtils.gone(binding.postMomentText)
            ViewUtils.gone(binding.postMomentIcon)
        }
    }

    fun updateTags(type: Int, tagList: List<UserTagItem>) {
        binding.moreInfoLayout.setTagsByType(type, tagList)
    }

    fun setTagsVisible(visible: Boolean) {
        binding.moreInfoLayout.setExpanded(visible)
    }

    fun setBlacked(isBlocked: Boolean) {
        binding.topLayout.setBlacked(isBlocked)
    }

    fun setMomentNum(num: Int) {
        // A count of zero or less, negatives included, shows the plain title; a positive count,
        // e.g. 3, fills the format string with 3.
        if (num <= 0) {
            binding.momentTitle.setText(ResourceUtils.getString(R.string.user_info_moment_title));
        } else {
            binding.momentTitle.setText(
                ResourceUtils.getString(
                    R.string.user_info_moment_title_format, num
                )
            );
        }
    }

    fun setSincereUrl(url: String?) {
        binding.topLayout.setSincereUrl(url)
    }

    fun setTagList(resp: GetUserSelectedTagListResp) {
        binding.moreInfoLayout.setTagList(resp)
    }
}
