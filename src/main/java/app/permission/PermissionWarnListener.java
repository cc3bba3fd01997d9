/*
 * Click handler for the warning dialog from PermissionHelper.createPermissionWarnDialog. It
 * carries the request code, rationale resource and permission list, so the positive button can
 * launch the request itself. Each button dismisses the dialog before running its optional
 * callback.
 */
package app.permission;

import android.app.Activity;
import android.app.Dialog;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function0;

import app.system.PermissionUtil;
import app.dialog2.CommonDialog;

public final class PermissionWarnListener implements CommonDialog.CommonListener {

    public final Function0<Boolean> negativeCallback;

    public final Function0<Boolean> positiveCallback;

    public final Activity activity;

    public final int requestCode;

    public final int rationaleRes;

    /**
     * Permission names passed as they are to requestPermissions on a positive click.
     */
    public final String[] perms;

    public PermissionWarnListener(Function0<Boolean> negativeCallback, Function0<Boolean> positiveCallback, Activity activity, int requestCode, int rationaleRes, String[] perms) {
        this.negativeCallback = negativeCallback;
        this.positiveCallback = positiveCallback;
        this.activity = activity;
        this.requestCode = requestCode;
        this.rationaleRes = rationaleRes;
        this.perms = perms;
    }

    @Override
    public void onNegative(Dialog dialog) {
        FMLog.INSTANCE.info("PermissionHelper", "showPermissionWarnDialog onNegativeButtonClick");
        dialog.dismiss();
        // The negative callback's Boolean result is ignored. With a null callback the button only
        // dismisses.
        Function0<Boolean> callback = this.negativeCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onPositive(Dialog dialog) {
        FMLog.INSTANCE.info("PermissionHelper", "showPermissionWarnDialog onPositiveButtonClick");
        dialog.dismiss();
        Function0<Boolean> callback = this.positiveCallback;
        // A callback returning true handles the click itself.
        if (!(callback != null && callback.invoke().booleanValue())) {
            // The fifth argument is left at its default. This runs when the callback is null or
            // returns false.
            PermissionUtil.requestPermissions(this.activity, this.requestCode, this.rationaleRes, this.perms);
        }
    }
}
