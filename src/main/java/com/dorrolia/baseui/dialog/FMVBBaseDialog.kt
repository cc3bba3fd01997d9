/*
 * Base dialog that builds its DialogConfig once, lazily, on first use in onCreate. It then sets
 * the config's content view and applies the config's width, height and dim amount to the window,
 * over a transparent background.
 */
package com.dorrolia.baseui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import app.dialog.BaseDialog
import app.dialog.DialogConfig

abstract class FMVBBaseDialog(context: Context, name: String) :
    BaseDialog(context, name) {
    /**
     * createDialogConfigure runs only once, on first access; onCreate triggers it, so subclass
     * state it reads must be ready by then.
     */
    val mDialogConfigure by lazy {
        createDialogConfigure()
    }

    abstract fun createDialogConfigure(): DialogConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mDialogConfigure.contentView)
        window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        window?.setLayout(mDialogConfigure.width, mDialogConfigure.height)
        window?.setDimAmount(mDialogConfigure.dimAmount)
    }
}
