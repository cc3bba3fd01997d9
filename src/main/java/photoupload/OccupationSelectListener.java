package photoupload;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.api.IUserApiService;
import com.drarirel.veltania.user.api.TextEditConfigure;
import com.drarirel.veltania.user.dialog.OccupationSelectDialog;
import com.drarirel.veltania.user.edit.contentedit.UserInfoContentEditActivity;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.keyboard.ResourceUtils;

import app.user.ui.ActionCallback;

public final class  OccupationSelectListener implements OccupationSelectDialog.OnOccupationSelectListener {
    public final BaseActivity activity;
    public final String oldOccupation;

    public OccupationSelectListener(BaseActivity activity, String oldOccupation) {
        this.activity = activity;
        this.oldOccupation = oldOccupation;
    }

    @Override
    public void onOccupationSelected(String newOccupation) {
        // A null or empty choice ends here, so no request is sent and showContent is not called.
        if (newOccupation == null || newOccupation.length() == 0) {
            return;
        }
        activity.showContent();
        ActionCallback result = new OccupationUpdateCallback(activity);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateOccupation(newOccupation, result);
        }
    }

    @Override
    public void onOtherSelected() {
        // Starts the text editor with the key "occupation", the custom occupation title and hint
        // strings, and the old occupation as its starting text. No update request is sent from
        // this path.
        UserInfoContentEditActivity.Launcher.start(activity, 0L, "occupation", new TextEditConfigure(ResourceUtils.getString(R.string.user_info_custom_occupation_title), ResourceUtils.getString(R.string.user_info_custom_occupation_hint), oldOccupation, 0, 6));
    }
}
