package app.call.pairdialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import app.dialog.DialogConfig
import com.dorrolia.baseui.dialog.FMVBBaseDialog
import com.drarirel.veltania.call.databinding.DialogDrataNexMenuBinding

/**
 * The fast-call pairing menu at the bottom: the on/off switch for pairing invites and a link to
 * the instructions.
 */
class DrataNexMenuDialog(activity: Activity, private val listener: MenuListener) :
    FMVBBaseDialog(activity, "DrataNexMenuDialog") {

    interface MenuListener {
        /** The user flipped the switch to [isOn]; the switch follows once the change is saved. */
        fun onSwitchChanged(dialog: DrataNexMenuDialog, isOn: Boolean)

        /** The user asked for the instructions. */
        fun onConfirm(dialog: DrataNexMenuDialog)
    }

    private val binding = DialogDrataNexMenuBinding.inflate(layoutInflater, null, false)

    override fun createDialogConfigure(): DialogConfig =
        DialogConfig(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setGravity(Gravity.BOTTOM)
        binding.layoutDrataNexStatus.setOnClickListener {
            listener.onSwitchChanged(this, !binding.ivDrataNexStatusSwitch.isSelected)
        }
        binding.tvItemViewInstructions.setOnClickListener {
            dismiss()
            listener.onConfirm(this)
        }
    }

    /** Shows the switch as on for status 1, off otherwise. */
    fun setSwitchState(status: Int) {
        binding.ivDrataNexStatusSwitch.isSelected = status == 1
    }

    fun showWithState(status: Int) {
        setSwitchState(status)
        show()
    }
}
