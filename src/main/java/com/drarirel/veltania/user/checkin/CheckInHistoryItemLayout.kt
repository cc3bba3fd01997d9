/*
 * Renders one day cell of the check-in history. The cell shows the item name and a day label, and
 * highlights the single cell for the current position in a 7-day cycle. Already-checked days are
 * dimmed and show checked text instead of the icon. Every constructor inflates the same binding
 * into this view, so the cell works whether it is created in code or from XML.
 */
package com.drarirel.veltania.user.checkin

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.keyboard.ResourceUtils
import com.drarirel.veltania.user.R
import com.drarirel.veltania.user.api.pojo.UserCheckInHistoryResp
import com.drarirel.veltania.user.api.pojo.UserCheckInListItem
import com.drarirel.veltania.user.databinding.LayoutCheckInHistoryItemBinding
import image.ImageLoader
import dimen.DimenUtil
import views.ViewUtils

class CheckInHistoryItemLayout : ConstraintLayout {

    /**
     * There is no primary constructor, so each secondary constructor must assign this binding.
     */
    private val vb: LayoutCheckInHistoryItemBinding

    constructor(context: Context) : super(context) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutCheckInHistoryItemBinding.inflate(layoutInflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutCheckInHistoryItemBinding.inflate(layoutInflater, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val layoutInflater = LayoutInflater.from(context)
        vb = LayoutCheckInHistoryItemBinding.inflate(layoutInflater, this)
    }

    /**
     * Although the parameter is called padding, it sets all four margins of the day text: 1dp on
     * the highlighted cell and 0 otherwise.
     */
    private fun setMargin(padding: Int) {
        val layoutParams = vb.dayText.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginStart = padding
        layoutParams.marginEnd = padding
        layoutParams.topMargin = padding
        layoutParams.bottomMargin = padding
    }

    /**
     * itemIndex is zero-based, so index 0 is labelled day 1. Both branches below set the
     * background, margin, alpha and visibility, so a reused cell never keeps an earlier state.
     */
    fun bindItem(itemIndex: Int, historyResp: UserCheckInHistoryResp, checkInItem: UserCheckInListItem) {
        vb.tipsText.text = checkInItem.name
        vb.dayText.text = ResourceUtils.getString(R.string.check_in_history_day_index_format, itemIndex + 1)
        // daysAlreadyChecked % 7 is the position within the current 7-day cycle. With 9 days
        // checked, index is 2: if today is checked, item 1 (labelled day 2) is highlighted; if
        // not, item 2 (labelled day 3) is. With 7 days checked and today checked, (index + 6) % 7
        // is 6, so item 6 (labelled day 7) is highlighted.
        val index = historyResp.daysAlreadyChecked % 7
        // With 0 days checked and today unchecked, index is 0, so item 0 is highlighted as the
        // next day to check. After checking today, the count becomes 1 and (1 + 6) % 7 is 0, so
        // the same cell stays highlighted as the day just checked.
        if (historyResp.hadCheckedToday() && itemIndex == (index + 6) % 7
            || !historyResp.hadCheckedToday() && itemIndex == index) {
            setBackgroundResource(R.drawable.shape_check_in_history_item_bg_c)
            setMargin(DimenUtil.dp2px(1))
        } else {
            setBackgroundResource(R.drawable.shape_check_in_history_item_bg)
            setMargin(0)
        }
        // A checked day is drawn at half opacity with the icon hidden and the checked text shown.
        // An unchecked day is fully opaque, and its icon is loaded from the item.
        if (checkInItem.checked()) {
            vb.root.alpha = 0.5f
            ViewUtils.hide(vb.icon)
            ViewUtils.show(vb.checkedText)
        } else {
            vb.root.alpha = 1.0f
            ViewUtils.gone(vb.checkedText)
            ViewUtils.show(vb.icon)
            ImageLoader.loadImage(vb.icon, checkInItem.icon)
        }
    }
}
