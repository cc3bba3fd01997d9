/*
 * Binds a user photo tile in a horizontal preview list, showing either an add button over a
 * placeholder or the photo loaded from its URL. bindPhoto subscribes the holder to the item's
 * selection changes through kvoHelper, which toggles the selection overlay. onRecycled drops those
 * subscriptions so that a reused holder stops following its old item.
 */
package veltania.user.photo

import android.view.ViewGroup
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.databinding.AdapterUserPhotoPreviewItemBinding
import com.drarirel.veltania.user.edit.bean.UserPhotoData
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation
import dimen.DimenUtil
import com.dorrolia.baseutil.event.kvo.KvoEvent
import holder.BaseViewHolder
import image.ImageLoader
import com.dorrolia.baseutil.event.kvo.KvoObserver
import views.ViewUtils

class UserPhotoPreviewViewHolder(val binding: AdapterUserPhotoPreviewItemBinding) :
    BaseViewHolder<UserPhotoData>(binding.root) {

    override fun onRecycled() {
        super.onRecycled()
        kvoHelper.unbindAll()
    }

    private val kvoHelper = KvoObserver(this)

    @KvoMethodAnnotation(name = "kvo_selected", sourceClass = UserPhotoData::class)
    private fun updateSelected(event: KvoEvent) {
        // A missing new value is ignored and leaves the overlay as it was.
        val isSelected = event.newValue as Boolean? ?: return
        ViewUtils.setVisible(binding.vSelectBg, isSelected)
    }

    fun bindPhoto(item: UserPhotoData, itemCount: Int) {
        kvoHelper.bind(item)
        val lp = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // Branches are checked in order, so with a single item position 0 gets 12.5dp start and
        // 2.5dp end rather than 12.5dp on both sides.
        when (adapterPosition) {
            0 -> {
                lp.marginStart = DimenUtil.dp2px(12.5f)
                lp.marginEnd = DimenUtil.dp2px(2.5f)
            }

            itemCount - 1 -> {
                lp.marginStart = DimenUtil.dp2px(2.5f)
                lp.marginEnd = DimenUtil.dp2px(12.5f)
            }

            else -> {
                lp.marginStart = DimenUtil.dp2px(2.5f)
                lp.marginEnd = DimenUtil.dp2px(2.5f)
            }
        }
        // Add tiles show the placeholder drawable itself instead of loading an image.
        if (item.isAdd) {
            ViewUtils.visible(binding.ivBtnAdd)
            binding.ivPhoto.setImageResource(R.drawable.shape_user_info_photo_preview_bg)
        } else {
            ViewUtils.gone(binding.ivBtnAdd)
            ImageLoader.loadImage(
                binding.ivPhoto,
                item.url,
                R.drawable.shape_user_info_photo_preview_bg
            )
        }
    }

    override fun bind(data: UserPhotoData) {

    }
}
