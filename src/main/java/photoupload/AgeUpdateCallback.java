package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

import app.dialog2.WheelPicker;

public final class  AgeUpdateCallback implements ActionCallback {
    public final BaseActivity activity;
    public final WheelPicker<Integer> picker;

    public AgeUpdateCallback(BaseActivity activity, WheelPicker<Integer> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // A destroyed or finishing activity ends here, so no toast, hideLoading or dismiss is
        // tried on it.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        this.activity.hideLoading();
        this.picker.dismiss();
    }
}
