package photoupload;

import com.dorrolia.framework.core.activity.BaseActivity;

import app.user.hometown.HometownPickerDialog;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;

public final class   HometownSelectListener implements HometownPickerDialog.OnHometownSelectListener {
    public final BaseActivity activity;
    public final HometownPickerDialog dialog;

    public HometownSelectListener(BaseActivity activity, HometownPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Province and city go to the service as received, with no checks. Without a registered
     * IUserApiService nothing is sent and the dialog stays open.
     */
    @Override public void onHometownSelected(String province, String city) {
        activity.showContent();
        HometownUpdateCallback result = new HometownUpdateCallback(activity, dialog);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateHometown(province, city, result);
        }
    }
}
