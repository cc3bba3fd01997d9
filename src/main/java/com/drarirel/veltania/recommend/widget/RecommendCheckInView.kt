package com.drarirel.veltania.recommend.widget

import android.content.Context
import android.view.Gravity
import app.recommend.home.RecommendHelper
import com.drarirel.veltania.home.R
import com.dorrolia.baseui.widget.FMTextView
import dimen.DimenUtil
import views.setVisible

/**
 * The bottom-centre daily check-in button. It shows "check in" until the user has checked in
 * today, then "checked in"; it shows at most three times a day until then (RecommendHelper).
 */
class RecommendCheckInView(context: Context) : FMTextView(context) {

    init {
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
        setPadding(DimenUtil.dp(16), DimenUtil.dp(8), DimenUtil.dp(16), DimenUtil.dp(8))
        setUncheckedState()
    }

    /** Shows the button when on and it may still show today; hides it otherwise. */
    fun setCheckInViewOn(on: Boolean) {
        setVisible(on && RecommendHelper.INSTANCE.markCheckInButtonShown())
    }

    fun setCheckedState() {
        isSelected = true
        setText(R.string.recommend_check_in_done)
        setBackgroundResource(R.drawable.shape_recommend_check_in_done_bg)
        RecommendHelper.INSTANCE.markCheckedToday()
    }

    fun setUncheckedState() {
        isSelected = false
        setText(R.string.recommend_check_in)
        setBackgroundResource(R.drawable.shape_recommend_check_in_bg)
    }

    /** Hides the button once it may no longer show today. */
    fun refresh() {
        if (!RecommendHelper.INSTANCE.needShowCheckInButton()) {
            setVisible(false)
        }
    }
}
