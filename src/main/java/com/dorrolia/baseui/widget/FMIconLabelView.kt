/*
 * Compound view that adds an icon and a text label as children of a ConstraintLayout and styles
 * them from XML attributes. The init block first adds both children, then reads every attribute
 * into locals and recycles the TypedArray. Only after that does it run the public setters, which
 * callers can also use later. Placement comes from the constraints set in arrangeIconAndLabel, and
 * a missing icon resource or empty label text hides that child.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrolia.baseui.R
import dimen.DimenUtil
import views.hide
import views.show

class FMIconLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Both children are created and added in initAttributes, so they exist before any setter runs.
     */
    lateinit var mIvIcon: FMImageView
    lateinit var mTvLabel: FMTextView

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The child is added without explicit params, so it gets ConstraintLayout's default
        // WRAP_CONTENT LayoutParams, which the setters cast and edit in place; adding must come
        // first or layoutParams would still be null.
        mIvIcon = FMImageView(context).apply {
            // The id lets the label's constraints refer to the icon.
            id = R.id.icon_label_id_icon
            this@FMIconLabelView.addView(this)
        }

        mTvLabel = FMTextView(context).apply {
            id = R.id.icon_label_id_label
            this@FMIconLabelView.addView(this)
        }

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.FMIconLabelView, defStyleAttr, 0
        )
        // An absent attribute yields 0, which selects the icon-above-label arrangement.
        val alignment = typedArray.getInt(R.styleable.FMIconLabelView_fmilv_label_position, 0)
        // getLayoutDimension accepts a dimension or match_parent/wrap_content, and falls back to
        // wrap_content when unset.
        val iconWidth =
            typedArray.getLayoutDimension(R.styleable.FMIconLabelView_fmilv_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconHeight =
            typedArray.getLayoutDimension(
                R.styleable.FMIconLabelView_fmilv_icon_height,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        val iconLabelGapSize =
            typedArray.getDimensionPixelSize(
                R.styleable.FMIconLabelView_fmilv_icon_label_margin,
                DimenUtil.dpToPx(10f),
            )

        // The value is 0 when no icon is given, and setIconSrc treats that as hide.
        val resIdIcon = typedArray.getResourceId(R.styleable.FMIconLabelView_fmilv_icon_src, 0)
        val labelTextColor =
            typedArray.getColor(R.styleable.FMIconLabelView_fmilv_label_textColor, 0xFF333333.toInt())
        // getDimension returns pixels already converted from the XML unit, which is why
        // setLabelTextSize uses COMPLEX_UNIT_PX.
        val labelTextSize =
            typedArray.getDimension(
                R.styleable.FMIconLabelView_fmilv_label_textSize,
                DimenUtil.spToPx(12f)
            )
        val labelText = typedArray.getString(R.styleable.FMIconLabelView_fmilv_label_text)
        val labelWidth = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_label_width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val labelHeight = typedArray.getLayoutDimension(
            R.styleable.FMIconLabelView_fmilv_label_height,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        if (!typedArray.hasValue(R.styleable.ViewBackgroundHelper_android_background)) {
            this.setBackgroundResource(R.drawable.selector_fm_setting_item_bg)
        }
        // Every attribute was copied into locals above, because the array must not be read after
        // recycle.
        typedArray.recycle()

        setIconSrc(resIdIcon)
        setIconSize(iconWidth, iconHeight)
        arrangeIconAndLabel(alignment, iconLabelGapSize)
        setLabelSize(labelWidth, labelHeight)
        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setLabelText(labelText)
    }

    /**
     * Mutates the icon's existing ConstraintLayout params in place rather than assigning a new
     * params object.
     */
    fun setIconSize(width: Int, height: Int) {
        mIvIcon.layoutParams.apply {
            this as LayoutParams
            this.width = width
            this.height = height
        }
    }

    fun setLabelSize(width: Int, height: Int) {
        mTvLabel.layoutParams.apply {
            this as LayoutParams
            this.width = width
            this.height = height
        }
    }

    // alignment 1 places the label beside the icon, otherwise below it
    fun arrangeIconAndLabel(alignment: Int, iconLabelGapSize: Int) {
        // Here 0 is the parent id. The icon is pinned to the parent's start and centred
        // vertically, and the label spans from the icon's end to the parent's end, centred on the
        // icon's height.
        if (alignment == 1) {
            mIvIcon.layoutParams.apply {
                this as LayoutParams
                this.bottomToBottom = 0
                this.topToTop = 0
                this.startToStart = 0
            }
            mTvLabel.layoutParams.apply {
                this as LayoutParams
                this.endToEnd = 0
                this.bottomToBottom = R.id.icon_label_id_icon
                this.topToTop = R.id.icon_label_id_icon
                this.startToEnd = R.id.icon_label_id_icon
                this.marginStart = iconLabelGapSize
            }
        } else {
            // The icon is centred horizontally at the parent's top. The label sits below it with a
            // top margin equal to the gap, is centred on the icon's width and is tied to the
            // parent's bottom.
            mIvIcon.layoutParams.apply {
                this as LayoutParams
                this.endToEnd = 0
                this.startToStart = 0
                this.topToTop = 0
            }
            mTvLabel.layoutParams.apply {
                this as LayoutParams
                this.endToEnd = R.id.icon_label_id_icon
                this.startToStart = R.id.icon_label_id_icon
                this.bottomToBottom = 0
                this.topToBottom = R.id.icon_label_id_icon
                setMargins(0, iconLabelGapSize, 0, 0)
            }
        }
    }

    /**
     * resId 0 means no icon, for example when fmilv_icon_src is missing from XML.
     */
    fun setIconSrc(resId: Int) {
        if (resId == 0) {
            mIvIcon.hide()
        } else {
            mIvIcon.show()
            mIvIcon.setImageResource(resId)
        }
    }

    /**
     * The text is assigned before the visibility check, so a cleared label also drops its old
     * text.
     */
    fun setLabelText(text: String?) {
        mTvLabel.text = text
        if (text.isNullOrEmpty()) {
            mTvLabel.hide()
        } else {
            mTvLabel.show()
        }
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        mTvLabel.setTextColor(color)
    }

    /**
     * size is taken as raw pixels, matching what getDimension returned in init.
     */
    fun setLabelTextSize(size: Float) {
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    companion object {
    }
}
