/*
 * Draws one tab from its TabItemData and turns taps into selection callbacks. Assigning
 * tabItemData unhooks the old data's onChanged, hooks bind to the new data and binds at once, so
 * later changes to selection or unread count redraw the view. A tap does not change isSelected
 * itself; the listener has to call setTabSelected for the view to follow.
 */
package com.dorrolia.framework.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrolia.framework.ui.databinding.TabItemLayoutBinding
import views.ViewUtils

/**
 * One tab button: icon, name and unread badge of a [TabItemData]. A tap reports the tab as
 * selected, or as reselected when it is already the selected one.
 */
class TabItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(tabLayout: TabItemLayout, tabId: String)

        fun onTabReselected(tabLayout: TabItemLayout, tabId: String)
    }

    private val binding = TabItemLayoutBinding.inflate(LayoutInflater.from(context), this)

    var mOnTabSelectedListener: OnTabSelectedListener? = null

    var tabItemData: TabItemData? = null
        set(value) {
            // Clearing the old data's callback stops it from redrawing this view after it has been
            // replaced.
            field?.onChanged = null
            field = value
            value?.onChanged = { bind() }
            bind()
        }

    init {
        setOnClickListener {
            // A tap before any data is set is ignored.
            val item = tabItemData ?: return@setOnClickListener
            if (item.isSelected) {
                mOnTabSelectedListener?.onTabReselected(this, item.tabId)
            } else {
                mOnTabSelectedListener?.onTabSelected(this, item.tabId)
            }
        }
    }

    private fun bind() {
        val item = tabItemData ?: return
        ViewUtils.hide(binding.ivTabRoundedIcon)
        binding.ivTabIcon.setImageResource(item.iconRes)
        binding.ivTabIcon.layoutParams = binding.ivTabIcon.layoutParams.apply {
            width = item.iconWidth
            height = item.iconHeight
        }
        binding.ivTabIcon.isSelected = item.isSelected
        binding.tvTabName.text = item.tabName
        // A colour resource of 0 keeps the current text colour.
        if (item.textColorRes != 0) {
            binding.tvTabName.setTextColor(ContextCompat.getColorStateList(context, item.textColorRes))
        }
        binding.tvTabName.isSelected = item.isSelected
        ViewUtils.hide(binding.vUnreadPoint)
        if (item.unreadCount > 0) {
            // Counts above 99 show as "99+". For example, 150 shows "99+" and 42 shows "42".
            binding.tvUnread.text = if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
            ViewUtils.show(binding.tvUnread)
        } else {
            ViewUtils.hide(binding.tvUnread)
        }
    }
}
