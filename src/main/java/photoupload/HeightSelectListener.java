package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

public final class  HeightSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public HeightSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onSelect(String height, int selectIndex) {
        this.activity.showContent();
        // The row index is mapped back to a number instead of parsing the formatted label.
        // UserHelper.showHeightSelector starts the wheel at 149 with step 1, so index 11 gives
        // 160. Both must change together.
        float newHeight = 149 + (selectIndex * 1);
        HeightUpdateCallback result = new HeightUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateHeight(newHeight, result);
        }
    }
}
