/*
 * Fills a recommended user card and sizes it from the screen width rather than from the layout.
 * The card is half of the width less 12dp, with a 173:216 aspect, and the avatar and declaration
 * margins are fixed fractions of that size. Items without userInfo are skipped entirely.
 */
package home.recommend

import android.view.ViewGroup
import com.drarirel.veltania.home.R
import com.drarirel.veltania.home.api.RecommendData
import com.drarirel.veltania.home.databinding.AdapterLoginerMaleListItemBinding
import app.keyboard.ResourceUtils
import dimen.DimenUtil
import display.ScreenUtils
import app.ui.ext.loadImage
import views.gone
import views.setVisibleOrGone
import views.visible
import holder.BaseViewHolder

class RecommendMaleViewHolder(
    val binding: AdapterLoginerMaleListItemBinding
) : BaseViewHolder<RecommendData>(binding.root) {
    override fun bind(item: RecommendData) {
        val userInfo = item.userInfo ?: return
        // For example, a 1080px screen at 3x density gives a width of (1080-36)/2 = 522 and a
        // height of 522*216/173 = 651 after integer division.
        val layoutWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(12)) / 2
        val layoutHeight = layoutWidth * 216 / 173

        // With those numbers the avatar top margin is 651*2/222 = 5, the declaration bottom margin
        // is 651*11/216 = 33 and the side inset is 522*6/173 = 18, so the square avatar is 522-36
        // = 486px.
        val avatarPaddingTop = layoutHeight * 2 / 222
        val declarationVerticalPadding = layoutHeight * 11 / 216
        val avatarPadding = layoutWidth * 6 / 173
        binding.root.layoutParams.width = layoutWidth
        binding.root.layoutParams.height = layoutHeight

        val onlineText = binding.onlineText
        onlineText.setVisibleOrGone(userInfo.isOnline)
        binding.nameText.text = userInfo.nickname

        binding.age.text = ResourceUtils.getString(R.string.recommend_age, userInfo.age)
        binding.declaration.text = userInfo.declaration

        val declarationLayoutParams = binding.declaration.layoutParams as ViewGroup.MarginLayoutParams
        declarationLayoutParams.bottomMargin = declarationVerticalPadding
        val avatarSize = layoutWidth - 2 * avatarPadding
        val avatarLayoutParams = binding.avatar.layoutParams as ViewGroup.MarginLayoutParams
        avatarLayoutParams.topMargin = avatarPaddingTop
        avatarLayoutParams.width = avatarSize
        avatarLayoutParams.height = avatarSize
        binding.avatar.loadImage(
            userInfo.avatar,
            placeholder = R.drawable.shape_recommend_list_avatar_default_bg,
        )

        // This is true when the city is null or empty, and in that case the location view is
        // hidden.
        val locationVisibility = item.userInfo?.currentCity.isNullOrEmpty()
        if (locationVisibility) {
            binding.location.gone()
        } else {
            binding.location.visible()
            binding.location.text = item.userInfo?.currentCity
        }
    }
}
