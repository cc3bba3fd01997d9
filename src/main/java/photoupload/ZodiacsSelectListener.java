package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

public final class  ZodiacsSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public ZodiacsSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * The label text is sent as is. If Axis returns no IUserApiService, nothing is sent and no
     * callback runs.
     */
    @Override public void onSelect(String newZodiacs, int selectIndex) {
        this.activity.showContent();
        ZodiacsUpdateCallback result = new ZodiacsUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateZodiacs(newZodiacs, result);
        }
    }
}
