package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

import app.dialog2.WheelPicker;

public final class  ConstellationUpdateCallback implements ActionCallback {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public ConstellationUpdateCallback(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // Returning early keeps the toast and dismiss away from a destroyed or finishing activity.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        this.activity.hideLoading();
        this.picker.dismiss();
    }
}
