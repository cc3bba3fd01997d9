package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

public final class  WeightSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public WeightSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    @Override public void onSelect(String weight, int selectIndex) {
        this.activity.showContent();
        // The row index is mapped back instead of parsing the label. UserHelper.showWeightSelector
        // starts the wheel at 39 with step 1, so row 26 gives 65. Keep both in step.
        float newWeight = 39 + (selectIndex * 1);
        WeightUpdateCallback result = new WeightUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateWeight(newWeight, result);
        }
    }
}
