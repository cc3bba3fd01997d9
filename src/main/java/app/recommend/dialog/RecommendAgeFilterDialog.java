/*
 * Bottom-sheet dialog where the user picks an age range on a two-headed bar and, for female users,
 * a filter type, then saves them through RecommendHelper. onCreate wires the views, then loads the
 * stored values through the setters, which keep the fields, the bar and the age label in step.
 * Confirm writes the values back and posts a RecommendTabKey event for the tab only when a value
 * differs from what is stored; cancel just closes.
 */
package app.recommend.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.recommend.home.RecommendHelper;
import app.recommend.home.RecommendTabKey;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.home.databinding.DialogRecommendFilterBinding;
import com.drarirel.veltania.recommend.widget.bar.DoubleHeadedDragonBar;
import com.dorrolia.baseutil.log.FMLog;

import views.ViewUtils;

import user.UserManager;

public final class RecommendAgeFilterDialog extends BottomSheetDialog {
    /**
     * Inflated in the constructor with no parent, so the setters can reach views before onCreate
     * makes it the content view.
     */
    public final DialogRecommendFilterBinding binding;
    public final String tabId;
    public int filterType;
    /**
     * minAge and maxAge hold bar values; with the defaults 0 and 82 the label reads 18岁-100岁.
     */
    public int minAge;
    public int maxAge;

    public RecommendAgeFilterDialog(Context context, String tabId) {
        super(context);
        this.tabId = tabId;
        this.maxAge = 82;
        LayoutInflater layoutInflater = this.getLayoutInflater();
        DialogRecommendFilterBinding binding = DialogRecommendFilterBinding.inflate(layoutInflater, null, false);
        this.binding = binding;
    }

    /**
     * Moves the bar head first, then stores the value and refreshes the label, so callers need not
     * touch the view themselves.
     */
    public final void setMinAge(int value) {
        this.binding.ageBar.setMinValue(value);
        this.minAge = value;
        this.updateAgeLabel();
    }

    public final void setMaxAge(int value) {
        this.binding.ageBar.setMaxValue(value);
        this.maxAge = value;
        this.updateAgeLabel();
    }

    /**
     * 0 selects the all button; any other value selects the second button, and exactly one of the
     * two is shown as selected.
     */
    public final void setFilterType(int value) {
        this.filterType = value;
        if (value == 0) {
            this.binding.tvButtonFilterAll.setSelected(true);
            this.binding.tvButtonFilterUnSayHi.setSelected(false);
        } else {
            this.binding.tvButtonFilterAll.setSelected(false);
            this.binding.tvButtonFilterUnSayHi.setSelected(true);
        }

    }

    public static final void onDismissClick(RecommendAgeFilterDialog dialog, View it) {
        dialog.dismiss();
    }

    // Saves the filter and notifies listeners only when something changed
    public static final void onConfirmClick(RecommendAgeFilterDialog dialog, View it) {
        dialog.dismiss();
        // Compares against the stored min, the stored max and the filter type stored for this tab;
        // for example, a dialog at 2..30 with 2..30 stored and the same type posts nothing.
        if (dialog.maxAge != RecommendHelper.INSTANCE.getCheckInButtonY() || dialog.minAge != RecommendHelper.INSTANCE.getCheckInButtonX() || dialog.filterType != RecommendHelper.INSTANCE.getTabIndexFor(dialog.tabId)) {
            // The range and type are stored before the event is posted, so listeners reading
            // RecommendHelper see the new values.
            RecommendHelper.INSTANCE.setCheckInButtonPosition(dialog.minAge, dialog.maxAge);
            RecommendHelper.INSTANCE.setTabIndex(dialog.filterType);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RecommendTabKey(dialog.tabId));
        }

    }

    // Bar values are offsets from the minimum age of 18
    public final void updateAgeLabel() {
        // With minAge 7 and maxAge 12 this shows 25岁-30岁.
        this.binding.tvCurrAge.setText(this.minAge + 18 + "岁-" + (this.maxAge + 18) + "岁");
    }

    public static final void onSelectFirstFilterClick(RecommendAgeFilterDialog dialog, View it) {
        dialog.setFilterType(0);
    }

    public static final void onSelectSecondFilterClick(RecommendAgeFilterDialog dialog, View it) {
        dialog.setFilterType(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FMLog.INSTANCE.info("TranslucentBottomSheetDialog", "RecommendAgeFilterDialog onCreate");
        this.setContentView(this.binding.getRoot());
        Window window = this.getWindow();
        if (window != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
        }

        this.binding.ageBar.setCallBack(new DoubleHeadedDragonBar.CallBack() {
            @Override
            public void onValueChanged(int minValue, int maxValue) {
                // Each setter refreshes the label, so one drag updates it twice; the second call
                // leaves it matching both values.
                RecommendAgeFilterDialog.this.setMinAge(minValue);
                RecommendAgeFilterDialog.this.setMaxAge(maxValue);
            }
        });
        this.binding.tvBtnCancel.setOnClickListener((v) -> {
            onDismissClick(this, v);
        });
        this.binding.tvBtnSave.setOnClickListener((v) -> {
            onConfirmClick(this, v);
        });
        this.binding.tvButtonFilterAll.setOnClickListener((v) -> {
            onSelectFirstFilterClick(this, v);
        });
        this.binding.tvButtonFilterUnSayHi.setOnClickListener((v) -> {
            onSelectSecondFilterClick(this, v);
        });
        // Loads the stored type and range through the setters so the buttons, bar and label all
        // start from the saved state.
        this.setFilterType(RecommendHelper.INSTANCE.getTabIndexFor(this.tabId));
        this.setMinAge(RecommendHelper.INSTANCE.getCheckInButtonX());
        this.setMaxAge(RecommendHelper.INSTANCE.getCheckInButtonY());
        Group groupFilterType = this.binding.groupFilterType;
        UserInfo it = UserManager.INSTANCE.getUserInfo();
        // The filter-type group shows only when user info exists and the user is female; otherwise
        // only the age range can be changed.
        ViewUtils.setVisible(groupFilterType, it != null && it.isFemale());
    }
}
