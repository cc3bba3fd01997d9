package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

import app.user.hometown.HometownPickerDialog;

public final class  HometownUpdateCallback implements ActionCallback {
    public final BaseActivity activity;
    public final HometownPickerDialog dialog;

    public HometownUpdateCallback(BaseActivity activity, HometownPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // Skips all UI work when the activity is destroyed or finishing.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        activity.hideLoading();
        dialog.dismiss();
    }
}
