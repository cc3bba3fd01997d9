package warndialog

import android.content.Context
import app.antifraud.AntiFraudWarnDialogItem
import app.dialog.DialogConfig
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.drarirel.veltania.message.databinding.DialogAntiFraudWarnBinding
import image.ImageLoader
import java.io.File

/**
 * The anti-fraud warning over the conversation list: the downloaded warning picture (its local
 * path is in [AntiFraudWarnDialogItem.extraText]); the close and detail areas both dismiss it.
 */
class AntiFraudWarnDialog(context: Context, private val item: AntiFraudWarnDialogItem) :
    FMVBBaseDialog(context, "AntiFraudWarnDialog") {

    private val binding = DialogAntiFraudWarnBinding.inflate(layoutInflater, null, false)

    override fun createDialogConfigure(): DialogConfig = DialogConfig(binding.root, -1, -2, 0.5f)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        item.extraText?.let { ImageLoader.loadImage(binding.ivIcon, File(it)) }
        binding.vClose.setOnClickListener { dismiss() }
        binding.vDetail.setOnClickListener { dismiss() }
    }
}
