/*
 * Provides a horizontal settings row made of an optional icon, a label, a value and an optional
 * arrow. Styled attributes are read once at creation, with a default for each, and then applied
 * through the same public setters callers use later. A drawable id of 0 hides the icon or arrow,
 * and null or empty text hides the label or value. Sizes are written into the children's existing
 * LinearLayout params.
 */
package com.drarirel.veltania.me.home.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.drarirel.veltania.me.databinding.LayoutMeItemBinding
import com.dorrolia.baseui.R
import dimen.DimenUtil
import views.ViewUtils

class MeSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The binding gives callers direct access to ivIcon, ivArrow, tvLabel and tvValue.
     */
    val vb: LayoutMeItemBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflating with this as parent attaches the children to this row, so their layoutParams
        // are LinearLayout.LayoutParams, which every cast in the size and margin setters depends
        // on.
        vb = LayoutMeItemBinding.inflate(inflater, this)
        initAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Orientation and gravity are set first, then every attribute is read into a local. The typed
     * array is recycled before any setter runs, so the setters only use plain values.
     */
    fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FMSettingItemView, defStyleAttr, 0);
        // getLayoutDimension returns a pixel size or the MATCH_PARENT (-1) or WRAP_CONTENT (-2)
        // constant, so width and height attributes may be given as keywords.
        val paddingStartEnd = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_padding_start_end, DimenUtil.dpToPx(10f))

        val iconWidth = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconHeight = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_icon_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        val iconLabelMargin = obtainStyledAttributes.getDimensionPixelSize(R.styleable.FMSettingItemView_fmsiv_icon_label_margin, DimenUtil.dpToPx(10f))
        // With no icon attribute the id is 0, and setIconSrc then hides the icon; the arrow uses
        // fm_setting_item_icon_arrow unless its attribute resolves to 0.
        val iconSrc = obtainStyledAttributes.getResourceId(R.styleable.FMSettingItemView_fmsiv_icon_src, 0)

        val arrowSrc = obtainStyledAttributes.getResourceId(R.styleable.FMSettingItemView_fmsiv_arrow_src, R.drawable.fm_setting_item_icon_arrow)

        val labelTextColor = obtainStyledAttributes.getColor(R.styleable.FMSettingItemView_fmsiv_label_textColor, 0xFF1A1A1A.toInt())
        // getDimension returns pixels, and the setters apply them with COMPLEX_UNIT_PX, so a 14sp
        // default at scale 2 becomes 28px and is not scaled a second time.
        val labelTextSize = obtainStyledAttributes.getDimension(R.styleable.FMSettingItemView_fmsiv_label_textSize, DimenUtil.spToPx(14))
        val labelText = obtainStyledAttributes.getString(R.styleable.FMSettingItemView_fmsiv_label_text)
        val labelWidth = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val labelHeight = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_label_height, ViewGroup.LayoutParams.WRAP_CONTENT)

        val valueTextColor = obtainStyledAttributes.getColor(R.styleable.FMSettingItemView_fmsiv_value_textColor, 0xFFB2B2B2.toInt())
        val valueTextSize = obtainStyledAttributes.getDimension(R.styleable.FMSettingItemView_fmsiv_value_textSize, DimenUtil.spToPx(12))
        val valueText = obtainStyledAttributes.getString(R.styleable.FMSettingItemView_fmsiv_value_text)
        val valueWidth = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val valueHeight = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_height, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A value longer than this width, 120dp by default, is limited to it.
        val valueMaxWidth = obtainStyledAttributes.getLayoutDimension(R.styleable.FMSettingItemView_fmsiv_value_maxWidth,DimenUtil.dpToPx(120))
        obtainStyledAttributes.recycle()

        //整体
        setPadding(paddingStartEnd, 0, paddingStartEnd, 0)
        //箭头
        setArrowSrc(arrowSrc)
        //图标
        setIconSrc(iconSrc)
        setIconSize(iconWidth, iconHeight)
        setIconLabelMargin(iconLabelMargin)
        //标题
        setLabelSize(labelWidth, labelHeight)
        setLabelTextColor(labelTextColor)
        setLabelTextSize(labelTextSize)
        setLabelText(labelText)
        //值
        setValueSize(valueWidth, valueHeight)
        setValueTextColor(valueTextColor)
        setValueTextSize(valueTextSize)
        setValueText(valueText)
        setValueMaxWidth(valueMaxWidth)
    }

    fun setArrowSrc(@DrawableRes resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(vb.ivArrow)
        } else {
            ViewUtils.show(vb.ivArrow)
            vb.ivArrow.setImageResource(resId)
        }
    }

    /**
     * Only marginEnd is set, which places the gap between the icon and the label in this
     * horizontal row.
     */
    fun setIconLabelMargin(margin: Int) {
        (vb.ivIcon.layoutParams as LayoutParams).marginEnd = margin
    }

    fun setIconSrc(@DrawableRes resId: Int) {
        if (resId == 0) {
            ViewUtils.hide(vb.ivIcon)
        } else {
            ViewUtils.show(vb.ivIcon)
            vb.ivIcon.setImageResource(resId)
        }
    }

    fun setIconSize(width: Int, height: Int) {
        // Width and height may be pixels or the -1/-2 constants; only the params are changed, and
        // the ImageView in the pair is discarded.
        val (lp, _) = vb.ivIcon.layoutParams.let {
            it as LayoutParams to vb.ivIcon
        }
        lp.width = width
        lp.height = height
    }

    fun setLabelSize(width: Int, height: Int) {
        val (lp, _) = vb.tvLabel.layoutParams.let {
            it as LayoutParams to vb.tvLabel
        }
        lp.width = width
        lp.height = height
    }

    /**
     * The text is assigned before the check, so a null label clears the old text and hides the
     * view, while a non-empty label shows it again.
     */
    fun setLabelText(label: String?) {
        vb.tvLabel.text = label
        if (label.isNullOrEmpty()) {
            ViewUtils.hide(vb.tvLabel)
        } else {
            ViewUtils.show(vb.tvLabel)
        }
    }

    fun setLabelTextColor(@ColorInt color: Int) {
        vb.tvLabel.setTextColor(color)
    }

    fun setLabelTextSize(size: Float) {
        // Sizes are treated as raw pixels, matching getDimension in initAttributes; callers
        // passing sp must convert first.
        vb.tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setValueSize(width: Int, height: Int) {
        val (lp, _) = vb.tvValue.layoutParams.let {
            it as LayoutParams to vb.tvValue
        }
        lp.width = width
        lp.height = height
    }

    /**
     * This setter is private and used only by initAttributes, as its last step.
     */
    private fun setValueMaxWidth(value: Int){
        vb.tvValue.maxWidth = value
    }

    fun setValueText(value: String?) {
        vb.tvValue.text = value
        if (value.isNullOrEmpty()) {
            ViewUtils.hide(vb.tvValue)
        } else {
            ViewUtils.show(vb.tvValue)
        }
    }

    fun setValueText(@StringRes resId: Int) {
        // The resource is resolved to a string and goes through the same empty check, so an empty
        // string resource hides the value.
        setValueText(resources.getString(resId))
    }

    fun setValueTextColor(@ColorInt color: Int) {
        vb.tvValue.setTextColor(color)
    }

    fun setValueTextSize(size: Float) {
        vb.tvValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
