/*
 * Closes the unfollow dialog on either button, and runs the confirm callback only on the positive
 * one, skipping it when the callback is null.
 */
package app.user.ui;

import android.app.Dialog;

import app.dialog2.CommonDialog;

import app.response.ConfirmCallback;

/**
 * 取关确认对话框监听器
 */
public final class UnfollowDialogListener implements CommonDialog.CommonListener {
    public final ConfirmCallback callback;

    public UnfollowDialogListener(ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPositive(Dialog dialog) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    @Override
    public void onNegative(Dialog dialog) {
        // Cancel only closes the dialog, so the unfollow never starts.
        dialog.dismiss();
    }
}
