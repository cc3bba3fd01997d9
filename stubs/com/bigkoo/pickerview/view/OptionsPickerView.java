/*
 * Drives one wheel only, the first WheelView found depth-first in the layout, and passes 0 for the
 * second and third positions. The library's OptionsPickerView drives up to three linked wheels.
 */
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Stand-in for Android-PickerView (not served): a one-column option picker. Its layout holds a
 * {@link WheelView}; {@link #returnData()} reports the item on the wheel's centre line.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final PickerOptions options;
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options.context);
        this.options = options;
        contentView = LayoutInflater.from(context).inflate(options.layoutRes, null);
        if (options.customListener != null) options.customListener.customLayout(contentView);
        wheel = findWheel(contentView);
        if (wheel == null) throw new IllegalArgumentException("the picker layout has no WheelView");
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                context.getResources().getDisplayMetrics()));
        if (options.textColorCenter != null) wheel.setTextColorCenter(options.textColorCenter);
        if (options.textColorOut != null) wheel.setTextColorOut(options.textColorOut);
        wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        initDialog(options.cancelable, options.dialogWidth, options.dialogHeight,
                options.dialogMarginHorizontal, options.dialogMarginVertical);
    }

    private static WheelView findWheel(View view) {
        if (view instanceof WheelView) return (WheelView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WheelView found = findWheel(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shows these options, with the builder's selected option on the centre line. */
    public void setPicker(List<T> optionsItems) {
        wheel.setItems(optionsItems);
        wheel.setCurrentItem(options.option1);
    }

    /** Reports the current option to the listener. */
    public void returnData() {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, contentView);
        }
    }
}
