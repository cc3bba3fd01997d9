/*
 * Shows a task-completion reward popup filled from an IM notification. The caller supplies a
 * callback and passes the notification to bindNotify, and the dialog wires its own buttons in
 * onCreate. Both paths use one lazily inflated binding, so text set by bindNotify stays in the
 * layout that is shown.
 */
package com.drarirel.veltania.appbase.dialog

import android.view.ViewGroup
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import app.dialog.DialogConfig
import com.drarirel.veltania.appbase.biz.im.custom.IMNtfTalroZoTaskCompleteNotify
import com.drarirel.veltania.appbase.databinding.DialogRewardTaskCompleteBinding
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import image.load
import dimen.DimenUtil
import display.ScreenUtils

class RewardTaskCompleteDialog(
    context: Context,
    private val buttonClickCallback: () -> Unit
) : FMVBBaseDialog(context, "RewardTaskCompleteDialog") {

    private val binding by lazy {
        DialogRewardTaskCompleteBinding.inflate(layoutInflater, null, false)
    }

    override fun createDialogConfigure(): DialogConfig {
        val contentView = binding.root
        // Content is screen width minus 80dp, e.g. on a 1080px screen where 80dp is 240px the
        // popup is 840px wide; height wraps the content.
        val width = ScreenUtils.getScreenWidth() - DimenUtil.dp(80)
        return DialogConfig(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)
    }

    private fun bindListeners() {
        binding.tvBtn.setOnClickListener {
            onConfirmClick(it)
        }

        binding.ivBtnClose.setOnClickListener {
            onCloseClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // Dismissing before the callback means anything the callback opens appears after this
        // popup is gone; the close button dismisses without the callback.
        dismiss()
        buttonClickCallback()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    fun bindNotify(notify: IMNtfTalroZoTaskCompleteNotify) {
        binding.tvTitle.text = notify.title
        // Subtitle and reward are parsed as HTML markup, unlike the plain title and button text.
        binding.tvSubtitle.text = Html.fromHtml(notify.subtitle)
        binding.tvReward.text = Html.fromHtml(notify.reward)
        binding.ivIcon.let {
            it.load(notify.icon)
        }
        binding.tvBtn.text = notify.button
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindListeners()
    }

    companion object
}
