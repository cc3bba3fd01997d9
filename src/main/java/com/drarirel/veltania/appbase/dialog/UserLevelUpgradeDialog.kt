/*
 * Shows a level-up popup for the UserLevelUpgrade given at construction. onCreate lets the user
 * dismiss it with back or an outside tap. It then copies the message, icon and level into the
 * lazily inflated layout and wires the single confirm button, which only dismisses.
 */
package com.drarirel.veltania.appbase.dialog

import android.view.ViewGroup
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import app.dialog.DialogConfig
import com.drarirel.veltania.appbase.databinding.DialogUserLevelUpgradeBinding
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.dorrolia.baseutil.log.FMLog
import image.load
import user.level.UserLevelUpgrade
import display.ScreenUtils

class UserLevelUpgradeDialog(context: Context, private var mInfo: UserLevelUpgrade) :
    FMVBBaseDialog(context, "UserLevelUpgradeDialog") {

    private val binding by lazy {
        DialogUserLevelUpgradeBinding.inflate(layoutInflater, null, false)
    }

    override fun createDialogConfigure(): DialogConfig {
        // Width is 280/360 of the screen, multiplied first so integer division loses little: a
        // 1080px screen gives 1080*280/360 = 840px.
        val width = ScreenUtils.getScreenWidth() * 280 / 360
        val contentView = binding.root
        return DialogConfig(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)
    }

    private fun bindListeners() {
        binding.tvBtnConfirm.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun bindInfo() {
        // The message is parsed as HTML markup.
        binding.tvContent.text = Html.fromHtml(mInfo.message)
        binding.ivLevelIcon.let {
            it.load(mInfo.icon)
        }
        // Level 5 becomes the label Lv5.
        binding.tvNewLevel.text = "Lv" + mInfo.level
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        bindInfo()
        bindListeners()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FMLog.debug("UserLevelUpgradeDialog", "onDetachedFromWindow")
    }

    companion object
}
