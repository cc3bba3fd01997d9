/*
 * Shows a user level as an icon plus a "等级N" label, hiding the whole view when the level is not
 * positive. Each constructor inflates the same binding with this view as parent, so the child
 * views exist before setLevelStyle or showLevel run.
 */
package com.drarirel.veltania.appbase.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.drarirel.veltania.appbase.databinding.LayoutUserLevelBinding
import views.ViewUtils
import image.ImageLoader

/**
 * 用户等级布局
 */
class UserLevelLayout : RelativeLayout {

    private val binding: LayoutUserLevelBinding

    constructor(context: Context) : super(context) {
        binding = LayoutUserLevelBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = LayoutUserLevelBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutUserLevelBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * 设置等级样式
     */
    fun setLevelStyle(textSize: Float, marginEnd: Int, bottomMargin: Int) {
        // The cast assumes tvLevel's parent is a RelativeLayout; the margins are edited in place
        // on its existing params object.
        val rlParams = binding.tvLevel.layoutParams as LayoutParams
        rlParams.marginEnd = marginEnd
        rlParams.bottomMargin = bottomMargin

        binding.tvLevel.textSize = textSize
    }

    /**
     * 显示等级
     */
    fun showLevel(icon: String, level: Int) {
        // A level of 0 or below hides the view and leaves the icon and text as they were; for
        // example, showLevel(url, 3) shows the view and sets the text to 等级3.
        if (level <= 0) {
            ViewUtils.gone(this)
            return
        }
        ViewUtils.visible(this)
        ImageLoader.loadImage(binding.ivLevelIcon, icon)
        binding.tvLevel.text = "等级$level"
    }
}
