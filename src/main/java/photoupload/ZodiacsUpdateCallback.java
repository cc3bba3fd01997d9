package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

import app.dialog2.WheelPicker;

public final class  ZodiacsUpdateCallback implements ActionCallback {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public ZodiacsUpdateCallback(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // A destroyed or finishing activity returns here before any toast or dismiss.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        this.activity.hideLoading();
        this.picker.dismiss();
    }
}
