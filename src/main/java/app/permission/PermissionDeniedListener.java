/*
 * Button handler for the dialog built by PermissionHelper.showPermissionDeniedDialog. Both buttons
 * log and dismiss the dialog. Only the positive button then calls AvatarAuthNavigator.openAuth
 * with the context stored at construction.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;

import com.dorrolia.baseutil.log.FMLog;

import app.dialog2.CommonDialog;
import app.keyboard.AvatarAuthNavigator;

public final class PermissionDeniedListener implements CommonDialog.CommonListener {

    public final Context context;

    public PermissionDeniedListener(Context context) {
        this.context = context;
    }

    @Override
    public void onNegative(Dialog dialog) {
        FMLog.INSTANCE.info("PermissionHelper", "onNegativeButtonClick");
        dialog.dismiss();
    }

    @Override
    public void onPositive(Dialog dialog) {
        FMLog.INSTANCE.info("PermissionHelper", "onPositiveButtonClick");
        dialog.dismiss();
        AvatarAuthNavigator.INSTANCE.openAuth(this.context);
    }
}
