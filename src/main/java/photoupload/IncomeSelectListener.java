package photoupload;

import com.drarirel.veltania.user.api.IUserApiService;
import com.dorrolia.core.axis.Axis;
import com.dorrolia.framework.core.activity.BaseActivity;

import app.dialog2.WheelPicker;

import app.user.ui.ActionCallback;

public final class  IncomeSelectListener implements WheelPicker.OnSelectListener<String> {
    public final BaseActivity activity;
    public final WheelPicker<String> picker;

    public IncomeSelectListener(BaseActivity activity, WheelPicker<String> picker) {
        this.activity = activity;
        this.picker = picker;
    }

    /**
     * The label text itself is sent, not the index. A null service lookup means no request and no
     * callback.
     */
    @Override public void onSelect(String income, int selectIndex) {
        this.activity.showContent();
        ActionCallback result = new IncomeUpdateCallback(activity, picker);
        IUserApiService iUserApiService = Axis.Companion.getService(IUserApiService.class);
        if (iUserApiService != null) {
            iUserApiService.updateIncome(income, result);
        }
    }
}
