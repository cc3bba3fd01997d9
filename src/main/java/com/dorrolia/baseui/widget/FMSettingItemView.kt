/*
 * Shows one horizontal settings row with an optional icon, a label, a value text, a trailing arrow
 * and a left red point, all inflated from one layout. Each constructor ends in init, which reads
 * the FMSettingItemView attributes with coded fallbacks and pushes every value through the public
 * setters, so XML and code configure the row the same way. Icon, arrow, label and value hide
 * themselves on a zero resource id or on null or empty text.
 */
package com.dorrolia.baseui.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrolia.baseui.R
import views.ViewUtils
import dimen.DimenUtil

class FMSettingItemView : LinearLayout {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * init runs during construction, so the lateinit children are set before any caller can reach
     * the setters.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    lateinit var mIvIcon: FMImageView
    lateinit var mTvLabel: FMTextView
    lateinit var mTvValue: FMTextView
    lateinit var mIvArrow: FMImageView
    lateinit var mIvLeftRedPoint: FMImageView


    private fun setLabelBold(bold: Boolean) {
        if (bold) {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mTvLabel.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    private fun setValueMaxWidth(maxWidth: Int) {
        mTvValue.maxWidth = maxWidth
    }

    fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        LinearLayout.inflate(context, R.layout.fm_setting_item_view, this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The inflated layout must contain all five ids; a null from findViewById makes the !!
        // throw NullPointerException during construction.
        mIvIcon = findViewById(R.id.iv_icon)!!
        mTvLabel = findViewById(R.id.tv_label)!!
        mTvValue = findViewById(R.id.tv_value)!!
        mIvArrow = findViewById(R.id.iv_arrow)!!
        mIvLeftRedPoint = findViewById(R.id.ivLeftRedPoint)!!


        // Values come from the XML attributes, the defStyleAttr style and the theme, with no
        // default style resource; any attribute none of them sets takes the fallback coded below.
        val a = context.obtainStyledAttributes(attrs, R.styleable.FMSettingItemView, defStyleAttr, 0);

        // getLayoutDimension also accepts match_parent and wrap_content, returning -1 or -2
        // instead of pixels, which is how the icon, label and value sizes can default to
        // wrap_content.
        val padding_start_end = a.getLayoutDimension(
                R.styleable.FMSettingItemView_fmsiv_padding_start_end,
                DimenUtil.dp(10f)
        )
        val icon_width = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val icon_height = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val icon_label_margin = a.getDimensionPixelSize(
                R.styleable.FMSettingItemView_fmsiv_icon_label_margin,
                DimenUtil.dp(10f)
        )
        // Zero means no icon and makes setIconSrc hide it, while the arrow falls back to a bundled
        // drawable and is hidden only when 0 is given.
        val icon_src = a.getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src, 0)
        val arrow_src = a.getResourceId(
                R.styleable.FMSettingItemView_fmsiv_arrow_src,
                R.drawable.fm_setting_item_icon_arrow
        )

        // The Long literal is above Int.MAX_VALUE, so toInt keeps its 32 bits as a negative Int,
        // the ARGB form getColor returns.
        val label_textColor = a.getColor(
                R.styleable.FMSettingItemView_fmsiv_label_textColor,
                0xFF1A1A1A.toInt()
        )
        // getDimension already yields pixels, which is why the text-size setters apply it with
        // COMPLEX_UNIT_PX; treating it as sp would scale the 14sp default twice.
        val label_textSize = a.getDimension(R.styleable.FMSettingItemView_fmsiv_label_textSize, DimenUtil.sp(14))
        val label_text = a.getString(R.styleable.FMSettingItemView_fmsiv_label_text)
        val label_width = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val label_height = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val label_bold = a.getBoolean(R.styleable.FMSettingItemView_fmsiv_label_bold, false)

        val value_textColor = a.getColor(
                R.styleable.FMSettingItemView_fmsiv_value_textColor,
                0xFFB2B2B2.toInt()
        )
        val value_textSize = a.getDimension(R.styleable.FMSettingItemView_fmsiv_value_textSize, DimenUtil.sp(12))
        val value_text = a.getString(R.styleable.FMSettingItemView_fmsiv_value_text)
        val value_width = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val value_maxWidth = a.getLayoutDimension(
                R.styleable.FMSettingItemView_fmsiv_value_maxWidth,
                DimenUtil.dp(120)
        )
        val value_height = a.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_height, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Every value is already copied into locals, so the TypedArray can be released before the
        // setters run.
        a.recycle();

        // Only horizontal padding is set; any vertical padding is overwritten with 0.
        this.setPadding(padding_start_end, 0, padding_start_end, 0)
        this.setArrowSrc(arrow_src)
        this.setIconSrc(icon_src)
        this.setIconSize(icon_width, icon_height)
        this.setIconLabelMargin(icon_label_margin)

        this.setLabelSize(label_width, label_height)
        this.setLabelTextColor(label_textColor)
        this.setLabelTextSize(label_textSize)
        this.setLabelText(label_text)
        this.setLabelBold(label_bold)

        this.setValueSize(value_width, value_height)
        this.setValueTextColor(value_textColor)
        this.setValueTextSize(value_textSize)
        this.setValueText(value_text)
        this.setValueMaxWidth(value_maxWidth)
    }

    /**
     * The params object is changed in place; the cast holds only for LinearLayout.LayoutParams and
     * throws ClassCastException for any other type.
     */
    fun setIconSize(width: Int, height: Int) {
        (mIvIcon.layoutParams as LayoutParams).also {
            it.width = width
            it.height = height
        }
    }

    fun setLabelSize(width: Int, height: Int) {
        (mTvLabel.layoutParams as LayoutParams).also {
            it.width = width
            it.height = height
        }
    }

    fun setValueSize(width: Int, height: Int) {
        (mTvValue.layoutParams as LayoutParams).also {
            it.width = width
            it.height = height
        }
    }

    /**
     * A zero id hides the arrow and leaves its old image set; any other id shows it first and then
     * loads the drawable.
     */
    fun setArrowSrc(resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(mIvArrow)
        } else {
            ViewUtils.show(mIvArrow)
            mIvArrow.setImageResource(resId)
        }
    }

    fun setIconLabelMargin(margin: Int) {
        (mIvIcon.layoutParams as LayoutParams).also {
            it.marginEnd = margin
        }
    }

    fun setIconSrc(resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(mIvIcon)
        } else {
            ViewUtils.show(mIvIcon)
            mIvIcon.setImageResource(resId)
        }
    }

    /**
     * Text is assigned before the check, so hiding still clears earlier text; null and "" both
     * hide the label, while " " stays visible.
     */
    fun setLabelText(text: String?) {
        mTvLabel.text = text
        if (text == null || text.isEmpty()) {
            ViewUtils.hide(mTvLabel)
        } else {
            ViewUtils.show(mTvLabel)
        }
    }

    fun setLabelTextColor(textColor: Int) {
        this.mTvLabel.setTextColor(textColor)
    }

    fun setLabelTextSize(textSize: Float) {
        mTvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    fun setLeftRedPointVisible(visible: Boolean) {
        ViewUtils.setVisible(mIvLeftRedPoint, visible)
    }

    /**
     * Resolves a string resource and defers to the String overload; an unknown id makes getString
     * throw Resources.NotFoundException.
     */
    fun setValueText(text: Int) {
        this.setValueText(resources.getString(text))
    }

    fun setValueTextColor(textColor: Int) {
        this.mTvValue.setTextColor(textColor)
    }

    fun setValueTextSize(textSize: Float) {
        this.mTvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    fun setValueText(text: String?) {
        this.mTvValue.text = text
        if (text == null || text.isEmpty()) {
            ViewUtils.hide(this.mTvValue)
        } else {
            ViewUtils.show(this.mTvValue)
        }
    }

}
