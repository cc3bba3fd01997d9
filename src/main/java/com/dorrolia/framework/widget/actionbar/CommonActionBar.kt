/*
 * Title bar that inflates its back button, title and underline into itself and forwards back
 * clicks to mBtnBackClickListener. setTitleData applies a TitleBarItem's colours, text, icon and
 * underline, then passes the item to setEndText, which places one end view pinned to the parent's
 * end. mEndTextButton tracks that single end view, whether it is a text view made here or a view
 * given to addEndView.
 */
package com.dorrolia.framework.widget.actionbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseui.widget.FMTextView
import com.dorrolia.framework.ui.databinding.LayoutCommonActionBarBinding
import views.ViewUtils
import statelayout.TitleBarItem

class CommonActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutCommonActionBarBinding

    var mBtnBackClickListener: (() -> Unit)? = null

    var mEndTextButton: View? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = LayoutCommonActionBarBinding.inflate(inflater, this)

        binding.ivBtnBack.setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        mBtnBackClickListener?.invoke()
    }

    fun setEndText(item: TitleBarItem) {
        // Blank or null text leaves the current end view as it is.
        if (item.endText.isNullOrBlank()) {
            return
        }

        val tv: FMTextView
        // An existing end view is detached first so it can be added again below. A custom view
        // from addEndView is dropped and replaced by a new text view.
        if (mEndTextButton == null) {
            tv = FMTextView(context)
        } else {
            mEndTextButton?.let { ViewUtils.removeFromParent(it) }
            if (mEndTextButton is FMTextView) {
                tv = mEndTextButton as FMTextView
            } else {
                mEndTextButton = null
                tv = FMTextView(context)
            }
        }

        tv.text = item.endText
        tv.textSize = item.endTextSize
        tv.setTextColor(item.endTextColor)
        tv.gravity = Gravity.CENTER
        tv.setPadding(0, 0, item.endPadding, 0)
        tv.setOnClickListener(item.endClickListener)

        addView(tv)

        // addView without params gives the child ConstraintLayout params, so the cast holds; only
        // the end constraint and full height are set here.
        val lp = tv.layoutParams as LayoutParams
        lp.endToEnd = LayoutParams.PARENT_ID
        lp.height = LayoutParams.MATCH_PARENT
        mEndTextButton = tv
    }

    fun setEndTextButtonVisible(visibility: Int) {
        mEndTextButton?.visibility = visibility
    }

    fun addEndView(endBtn: View, lp: LayoutParams) {
        addView(endBtn, lp)
        mEndTextButton = endBtn
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitleData(item: TitleBarItem) {
        setBackgroundColor(item.backgroundColor)
        binding.tvTitle.text = item.title
        binding.tvTitle.setTextColor(item.titleColor)
        binding.tvTitle.textSize = item.titleSize

        // A false flag leaves the title's current typeface in place.
        if (item.bold) {
            binding.tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }

        binding.ivBtnBack.setImageResource(item.iconRes)

        if (item.showUnderline) {
            binding.vUnderLine.setBackgroundColor(item.underlineColor)
            ViewUtils.show(binding.vUnderLine)
        } else {
            ViewUtils.hide(binding.vUnderLine)
        }

        setEndText(item)
    }
}
