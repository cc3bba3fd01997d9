package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

public final class  ConstellationSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public ConstellationSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * Sends the chosen label text rather than its index. showContent runs before the service
     * lookup. If Axis finds no service, no request or callback follows.
     */
    @Override public void onSelect(String newConstellation, int selectIndex) {
        this.activity.showContent();
        ConstellationUpdateCallback result = new ConstellationUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateConstellation(newConstellation, result);
        }
    }
}
