/*
 * Builds and shows the profile editors from one shared instance: string and integer wheels, the
 * occupation and hometown dialogs, and the audio record dialog. Each wheel method first finds a
 * start index from the current value and fills the item list. It then creates the WheelPicker,
 * attaches a matching select listener that holds that picker, and shows it. Those listeners send
 * the update, and their callbacks call showUpdateResult here to report the outcome. Titles and
 * most item lists come from string resources through ResourceUtils.
 */
package photoupload;

import androidx.fragment.app.FragmentManager;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.dialog.OccupationSelectDialog;
import com.drarirel.veltania.user.dialog.sincere.AudioRecordDialogFragment;
import com.dorrolia.auth.EGender;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.framework.core.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.dialog2.WheelPicker;

import app.user.hometown.HometownPickerDialog;

import app.userinfo.SincereCacheConfig;

import app.userinfo.UserInfoFormatter;

import app.keyboard.ResourceUtils;

import dimen.DimenUtil;

import toast.ToastUtils;

import text.StringUtils;

/**
 * 用户中心Popup帮助类
 */
public final class UserHelper {

    /**
     * The single shared instance; the private constructor keeps it the only one, and the update
     * callbacks reach showUpdateResult through it.
     */
    public static final UserHelper INSTANCE = new UserHelper();

    private UserHelper() {
    }

    /**
     * On success, only a non-empty msg is shown, as a success toast; otherwise nothing appears. On
     * failure, a non-empty msg becomes an error toast, and an empty one falls back to the generic
     * failure string resource.
     */
    public final void showUpdateResult(boolean success, int code, String msg) {
        if (success) {
            if (StringUtils.isNotEmpty(msg)) {
                ToastUtils.showSuccess(msg);
            }
            return;
        }
        if (msg.length() > 0) {
            ToastUtils.showError(msg);
        } else {
            ToastUtils.showToastRes(R.string.user_modify_user_info_failed_tips);
        }
    }

    public final void showIncomeSelector(BaseActivity activity, String income) {
        // A null income is replaced with an empty string before matching against the labels.
        String selectIncome = income == null ? "" : income;
        int selectIndex = 0;
        int index = 0;
        String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_income_arr);
        List<String> items = ArraysKt.toList(stringArray);
        // Linear search for the current value. Every match overwrites selectIndex, so with
        // duplicate labels the last one wins. No match leaves 0, the first row.
        for (Object item : items) {
            // Guards against the counter wrapping negative past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(selectIncome, (String) item)) {
                selectIndex = index;
            }
            index++;
        }
        FMLog.INSTANCE.debug("UserHelper", "showIncomeSelector income=" + income + ", selectIncome=" + selectIncome + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_income);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, DimenUtil.dp2px(200), 0.0f, 78, null);
        // The listener gets the picker so its callback can dismiss it. The listener is set after
        // construction and before show.
        picker.setListener(new IncomeSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showEmotionalStateSelector(BaseActivity activity, String emotionalState) {
        // Unlike showIncomeSelector, a null emotionalState is not replaced. areEqual then matches
        // no label, and the wheel starts at row 0.
        int selectIndex = 0;
        int index = 0;
        String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_emotional_arr);
        List<String> items = ArraysKt.toList(stringArray);
        for (Object item : items) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(emotionalState, (String) item)) {
                selectIndex = index;
            }
            index++;
        }
        FMLog.INSTANCE.debug("UserHelper", "showEmotionalStateSelector emotionalState=" + emotionalState + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_emotional_state);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, 0, 0.0f, 110, null);
        picker.setListener(new EmotionalStateSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showZodiacsSelector(BaseActivity activity, String zodiacs) {
        int selectIndex = 0;
        int index = 0;
        String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_zodiacs_arr);
        List<String> items = ArraysKt.toList(stringArray);
        // Same search as for income: the last matching label sets the start row, and no match
        // keeps row 0.
        for (Object item : items) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(zodiacs, (String) item)) {
                selectIndex = index;
            }
            index++;
        }
        FMLog.INSTANCE.debug("UserHelper", "showZodiacsSelector old=" + zodiacs + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_zodiacs);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, 0, 0.0f, 110, null);
        picker.setListener(new ZodiacsSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showConstellationSelector(BaseActivity activity, String constellation) {
        int selectIndex = 0;
        int index = 0;
        String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_constellation_arr);
        List<String> items = ArraysKt.toList(stringArray);
        // Same search: a missing or unknown constellation leaves the wheel on its first row.
        for (Object item : items) {
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (Intrinsics.areEqual(constellation, (String) item)) {
                selectIndex = index;
            }
            index++;
        }
        FMLog.INSTANCE.debug("UserHelper", "showConstellationSelector old=" + constellation + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_constellation);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, 0, 0.0f, 110, null);
        picker.setListener(new ConstellationSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showAgeSelector(BaseActivity activity, int gender, int age) {
        int selectAge;
        // An age of 0 counts as unset. Female defaults to 28 and every other gender value to 35.
        if (age != 0) {
            selectAge = age;
        } else {
            selectAge = gender == EGender.FEMALE.getValue() ? 28 : 35;
        }
        int minAge = 18;
        int maxAge = 99;
        int step = 1;
        // The index is the offset from 18: for 28 that is (28 - 18) / 1 = 10. It lands inside the
        // list only for ages 18 to 99.
        int selectIndex = (selectAge - minAge) / step;
        List<Integer> items = new ArrayList<>();

        // Adds each age from 18 and stops once the next would pass 99, giving 82 entries, 18
        // through 99. AgeSelectListener sends the chosen Integer value itself.
        for (int item = minAge;; item += step) {
            items.add(item);
            if (item + step > maxAge) {
                break;
            }
        }
        FMLog.INSTANCE.debug("UserHelper", "showAgeSelector gender=" + gender + ", age=" + age + ", selectAge=" + selectAge + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_info_edit_age);
        WheelPicker<Integer> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, DimenUtil.dp2px(250), 0.0f, 78, null);
        picker.setListener(new AgeSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showWeightSelector(BaseActivity activity, int gender, float weight) {
        float selectWeight;
        float step = 1;
        float minWeight = 39;
        float maxWeight = 101;
        // A weight of 0 counts as unset. Defaults are 50 for female and 65 otherwise, which give
        // start rows 11 and 26.
        if (weight != 0) {
            selectWeight = weight;
        } else {
            selectWeight = gender == EGender.FEMALE.getValue() ? 50 : 65;
        }
        // The int cast truncates fractions: 65.7 gives (65.7 - 39) / 1 = 26.7, so row 26, the
        // label for 65.
        int selectIndex = (int) ((selectWeight - minWeight) / step);
        List<String> items = new ArrayList<>();

        // Builds 63 formatted labels for 39 through 101. WeightSelectListener maps a row back as
        // 39 + index, so this start and step must stay in line with it.
        for (float item = minWeight;; item += step) {
            items.add(UserInfoFormatter.INSTANCE.formatWeight(item));
            if (item + step > maxWeight) {
                break;
            }
        }
        FMLog.INSTANCE.debug("UserHelper", "showWeightSelector gender=" + gender + ", weight=" + weight + ", selectWeight=" + selectWeight + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_weight);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, DimenUtil.dp2px(200), 0.0f, 78, null);
        picker.setListener(new WeightSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showHeightSelector(BaseActivity activity, int gender, float height) {
        float selectHeight;
        float minHeight = 149;
        float maxHeight = 201;
        float step = 1;
        // A height of 0 counts as unset. Female defaults to 160 (row 11) and others to 170 (row
        // 21).
        if (height != 0) {
            selectHeight = height;
        } else {
            selectHeight = gender == EGender.FEMALE.getValue() ? 160 : 170;
        }
        int selectIndex = (int) ((selectHeight - minHeight) / step);
        List<String> items = new ArrayList<>();

        // Builds 53 labels for 149 through 201. HeightSelectListener turns a row back into 149 +
        // index, so the start and step here must stay in line with it.
        for (float item = minHeight;; item += step) {
            items.add(UserInfoFormatter.INSTANCE.formatHeight(item));
            if (item + step > maxHeight) {
                break;
            }
        }
        FMLog.INSTANCE.debug("UserHelper", "showHeightSelector gender=" + gender + ", height=" + height + ", selectHeight=" + selectHeight + ", selectIndex=" + selectIndex);

        String title = ResourceUtils.getString(R.string.user_height);
        WheelPicker<String> picker = new WheelPicker<>(title, 0, 0,0,  selectIndex, DimenUtil.dp2px(200), 0.0f, 78, null);
        picker.setListener(new HeightSelectListener(activity, picker));
        picker.show(activity, items);
    }

    public final void showOccupationSelector(BaseActivity activity, int gender, String occupation) {
        List<String> items;
        // Only the MALE value uses the male list. Every other gender value gets the female list.
        if (gender == EGender.MALE.getValue()) {
            String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_occupation_arr_male);
            items = ArraysKt.toList(stringArray);
        } else {
            String[] stringArray = ResourceUtils.getStringArray(R.array.user_info_occupation_arr_female);
            items = ArraysKt.toList(stringArray);
        }
        // The listener keeps the old occupation so a custom entry can start from it.
        OccupationSelectDialog dialog = new OccupationSelectDialog(activity, items, occupation, new OccupationSelectListener(activity, occupation));
        dialog.show();
    }

    public final void showHometownSelector(BaseActivity activity, String province, String city) {
        HometownPickerDialog dialog = new HometownPickerDialog();
        // The listener is given the dialog itself so the update callback can dismiss it. It is
        // attached before show.
        dialog.setListener(new HometownSelectListener(activity, dialog));
        dialog.show(activity, province, city);
    }

    public final void showAudioRecordDialog(BaseActivity activity, String audioType) {
        AudioRecordDialogFragment.Companion _Companion = AudioRecordDialogFragment.Companion;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The record file path is looked up from SincereCacheConfig for the same audioType that is
        // passed to the dialog.
        _Companion.show(supportFragmentManager, audioType, SincereCacheConfig.INSTANCE.getRecordFilePath(audioType));
    }
}
