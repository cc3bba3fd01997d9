package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

import app.dialog2.WheelPicker;

public final class  WeightUpdateCallback implements ActionCallback {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public WeightUpdateCallback(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // The early return avoids touching an activity that is already gone.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        this.activity.hideLoading();
        this.picker.dismiss();
    }
}
