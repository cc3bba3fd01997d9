package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.ui.ActionCallback;

public final class  OccupationUpdateCallback implements ActionCallback {
    public final BaseActivity activity;

    public OccupationUpdateCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override public void onResult(boolean success, int code, String msg) {
        // Leaves a destroyed or finishing activity untouched.
        if (activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        UserHelper.INSTANCE.showUpdateResult(success, code, msg);
        activity.hideLoading();
    }
}
