package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

public final class  EmotionalStateSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public EmotionalStateSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * The selected label is sent as text, and selectIndex is not consulted. With no
     * IUserApiService registered, the call is skipped and the wheel stays open.
     */
    @Override public void onSelect(String emotionalState, int selectIndex) {
        this.activity.showContent();
        EmotionalStateUpdateCallback result = new EmotionalStateUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateEmotionalState(emotionalState, result);
        }
    }
}
