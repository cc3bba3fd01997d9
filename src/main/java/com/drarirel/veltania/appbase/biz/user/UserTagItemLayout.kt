package com.drarirel.veltania.appbase.biz.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarirel.veltania.appbase.R
import com.drarirel.veltania.appbase.databinding.LayoutUserTagItemBinding

/**
 * One tag chip. The add item (id ITEM_ADD) shows "+". A chip in a picker (not isEdit) is drawn
 * selected while its tag is selected; disableClick leaves the clicks to a listener set on the chip.
 */
class UserTagItemLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutUserTagItemBinding.inflate(LayoutInflater.from(context), this)

    var mItem: UserTagItem? = null
        private set

    fun bind(item: UserTagItem, isEdit: Boolean, disableClick: Boolean) {
        mItem = item
        binding.tvLabel.text = if (item.id == UserTagItem.ITEM_ADD) "+" else item.label
        val wasSelected = item.selected
        setItemSelected(!isEdit && wasSelected)
        item.selected = wasSelected
        isClickable = !disableClick
    }

    fun setItemSelected(selected: Boolean) {
        mItem?.selected = selected
        isSelected = selected
        setBackgroundResource(if (selected) R.drawable.shape_user_tag_selected_item else R.drawable.shape_user_tag_item_bg)
    }
}
