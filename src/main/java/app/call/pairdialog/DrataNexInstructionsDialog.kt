/*
 * Shows the fast-call pairing instructions. The text passed in goes into the message view, and the
 * button closes the dialog.
 */
package app.call.pairdialog

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import app.dialog.DialogConfig
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.drarirel.veltania.call.databinding.DialogDrataNexInstructionsBinding
import dimen.DimenUtil
import display.ScreenUtils

/**
 * The fast-call pairing instructions: the server's text and a button that closes the dialog.
 */
class DrataNexInstructionsDialog(activity: Activity, private val message: String) :
    FMVBBaseDialog(activity, "DrataNexInstructionsDialog") {

    private val binding = DialogDrataNexInstructionsBinding.inflate(layoutInflater, null, false)

    /**
     * The width is the screen width minus 60dp. The height wraps the content.
     */
    override fun createDialogConfigure(): DialogConfig =
        DialogConfig(binding.root, ScreenUtils.getScreenWidth() - DimenUtil.dp(60f), ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvMessage.text = message
        binding.tvButton.setOnClickListener { dismiss() }
    }
}
