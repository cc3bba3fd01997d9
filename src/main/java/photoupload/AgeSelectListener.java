/*
 * Takes an age picked on the integer wheel and sends it to the user API service. It passes an
 * AgeUpdateCallback built from the same activity and picker, so the reply can report the outcome
 * and close the picker.
 */
package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

import app.user.ui.ActionCallback;

public final class AgeSelectListener implements WheelPicker.OnSelectListener {
    public final BaseActivity activity;
    public final WheelPicker<Integer> picker;

    public AgeSelectListener(BaseActivity activity, WheelPicker<Integer> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * The listener is raw, so the value arrives as an Object and is cast to Number. A value of any
     * other type throws ClassCastException.
     */
    @Override public void onSelect(Object selectValue, int selectIndex) {
        int intValue = ((Number) selectValue).intValue();
        updateAge(intValue, selectIndex);
    }

    /**
     * Sends the age value itself. When Axis returns no IUserApiService, no request goes out and no
     * callback runs.
     */
    public void updateAge(int age, int selectIndex) {
        activity.showContent();
        ActionCallback result = new AgeUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateAge(age, result);
        }
    }
}
