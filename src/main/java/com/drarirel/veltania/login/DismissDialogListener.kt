/*
 * Dialog listener that closes the dialog whichever button, positive or negative, is pressed.
 */
package com.drarirel.veltania.login

import android.app.Dialog
import app.dialog2.CommonDialog

class DismissDialogListener : CommonDialog.CommonListener {

    override fun onNegative(dialog: Dialog) {
        dialog.dismiss()
    }

    override fun onPositive(dialog: Dialog) {
        dialog.dismiss()
    }
}
