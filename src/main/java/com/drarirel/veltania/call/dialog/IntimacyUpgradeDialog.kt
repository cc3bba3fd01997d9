package com.drarirel.veltania.call.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import app.dialog.DialogConfig
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.drarirel.veltania.appbase.biz.im.custom.ImCustomNtfContent
import com.drarirel.veltania.call.databinding.DialogIntimacyUpgradeBinding
import dimen.DimenUtil
import display.ScreenUtils

/**
 * Tells the user during a call that the intimacy with the peer reached a new level (IM notice).
 */
class IntimacyUpgradeDialog(context: Context, private var content: ImCustomNtfContent) :
    FMVBBaseDialog(context, "IntimacyUpgradeDialog") {

    private val binding = DialogIntimacyUpgradeBinding.inflate(layoutInflater, null, false)

    override fun createDialogConfigure(): DialogConfig =
        DialogConfig(binding.root, ScreenUtils.getScreenWidth() - DimenUtil.dp(60f), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvBtnConfirm.setOnClickListener { dismiss() }
        bind()
    }

    /** Shows a later notice's text in this dialog. */
    fun setContent(content: ImCustomNtfContent) {
        this.content = content
        bind()
    }

    private fun bind() {
        binding.tvContent.text = content.title
        binding.tvSubContent.text = content.message
    }
}
