/*
 * Wraps an OptionsPickerView from the pickerview library as a single-column picker with a custom
 * layout. show() builds the picker on first use and reuses it afterwards, loading each new list
 * and showing it, while bindView wires up the layout's title, minimum height, and cancel and OK
 * buttons. When the library reports a choice, the callback stores the index and item and passes
 * them to the OnSelectListener. selectedIndex and selectedItem therefore carry the last choice
 * into the next show().
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.veltania.appbase.R;

import dimen.DimenUtil;

import java.util.List;

import com.bigkoo.pickerview.view.OptionsPickerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 滚动选择器组件
 */
public final class WheelPicker<T> {
    /**
     * Fixed at construction and applied only when the picker is built.
     */
    public final float lineSpacing;
    public OptionsPickerView<T> picker;
    /**
     * Replaced on every show(). The select callback reads it, so the reported index maps into the
     * list shown last.
     */
    private List<? extends T> currentDataList;
    public String title;
    public int textSize;
    public int textColor;
    public int subTextColor;
    /**
     * The starting row, which is updated by each selection.
     */
    public int selectedIndex;
    public OnSelectListener<T> listener;
    /**
     * Set in show() and by each selection, so it may hold an item from an earlier list.
     */
    public T selectedItem;
    public int minHeight;

    public interface OnSelectListener<T> {
        void onSelect(T item, int position);
    }

    public WheelPicker(String title, int textSize, int textColor, int subTextColor, int selectedIndex, int minHeight, float expandLineSpacing) {
        this.title = title;
        this.textSize = textSize;
        this.textColor = textColor;
        this.subTextColor = subTextColor;
        this.selectedIndex = selectedIndex;
        this.minHeight = minHeight;
        this.lineSpacing = expandLineSpacing;
    }

    public WheelPicker(String title, int textSize, int textColor, int subTextColor, int selectedIndex, int minHeight, float expandLineSpacing, int mask, DefaultConstructorMarker marker) {
        // Bit 1 (title) is not checked, so the title always passes through. Set bits pick the
        // defaults: text size 18, fixed center and outer colors, index 0, a dpToPx(150) minimum
        // height and line spacing 1.6. Example: mask 16 + 64 = 80 starts at row 0 with spacing 1.6
        // and keeps the other arguments.
        this(title, (mask & 2) != 0 ? 18 : textSize, (mask & 4) != 0 ? -13421773 : textColor, (mask & 8) != 0 ? -6710887 : subTextColor, (mask & 16) != 0 ? 0 : selectedIndex, (mask & 32) != 0 ? DimenUtil.dpToPx(150) : minHeight, (mask & 64) != 0 ? 1.6f : expandLineSpacing);
    }

    /**
     * Does nothing before the first show(), when picker is still null.
     */
    public static final void onCancelClick(WheelPicker wheelPicker, View view) {
        com.bigkoo.pickerview.view.BasePickerView pickerDialog = wheelPicker.picker;
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    /**
     * Makes the same dismiss() call as the cancel button. It does nothing if the picker was never shown.
     */
    public final void dismiss() {
        com.bigkoo.pickerview.view.BasePickerView pickerDialog = this.picker;
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    public final OnSelectListener<T> getListener() {
        return this.listener;
    }

    /**
     * Called by the builder with the inflated custom layout, so these view ids must exist in
     * dialog_common_wheel_picker.
     */
    public static final void bindView(WheelPicker wheelPicker, View v) {
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        tvTitle.setText(wheelPicker.title);
        LinearLayout pickerLayout = (LinearLayout) v.findViewById(R.id.optionspicker);
        pickerLayout.setMinimumHeight(wheelPicker.minHeight);
        v.findViewById(R.id.tvBtnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCancelClick(wheelPicker, view);
            }
        });
        v.findViewById(R.id.tvBtnOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onConfirmClick(wheelPicker, view);
            }
        });
    }

    /**
     * Confirm calls returnData() and then the same dismiss() that cancel makes. Keep this order if it changes.
     */
    public static final void onConfirmClick(WheelPicker wheelPicker, View view) {
        OptionsPickerView pickerView = wheelPicker.picker;
        if (pickerView != null) {
            pickerView.returnData();
        }
        com.bigkoo.pickerview.view.BasePickerView pickerDialog = wheelPicker.picker;
        if (pickerDialog != null) {
            pickerDialog.dismiss();
        }
    }

    public final void setListener(OnSelectListener<T> onSelectListener) {
        this.listener = onSelectListener;
    }

    public final void show(Context context, final List<? extends T> dataList) {
        // An empty list returns at once: no picker is built and selectedItem keeps its old value.
        if (!dataList.isEmpty()) {
            // fall back to the first item when the stored index is out of range
            if (CollectionsKt.getLastIndex(dataList) < this.selectedIndex || this.selectedIndex < 0) {
                // Example: a selectedIndex of 5 with three items gives a last index of 2, so item
                // 0 is chosen, while selectedIndex itself stays 5.
                this.selectedItem = dataList.get(0);
            } else {
                this.selectedItem = dataList.get(this.selectedIndex);
            }
            // The picker is built only once, and later calls skip the builder, so selectedIndex,
            // text size, colors and spacing changed afterwards are not passed to the picker again
            // by this code.
            if (this.picker == null) {
                this.picker = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(context, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public final void onOptionsSelect(int options1, int options2, int options3, View view) {
                        // options1 is the row of the only column used, and the other options are
                        // ignored.
                        access$setSelectedIndex$p(WheelPicker.this, options1);
                        access$setSelectedItem$p(WheelPicker.this, WheelPicker.this.currentDataList.get(options1));
                        T sItem = (T) access$getSelectedItem$p(WheelPicker.this);
                        // The listener is notified only when the chosen item is non-null and a
                        // listener has been set.
                        if (sItem != null) {
                            OnSelectListener<T> listener = WheelPicker.this.getListener();
                            if (listener != null) {
                                listener.onSelect(sItem, access$getSelectedIndex$p(WheelPicker.this));
                            }
                        }
                    }
                }).setSelectOptions(this.selectedIndex).setLayoutRes(R.layout.dialog_common_wheel_picker, view -> bindView(this, view)).setContentTextSize(this.textSize).setTextColorCenter(this.textColor).setTextColorOut(this.subTextColor).isDialog(true).setOutSideCancelable(false).setDialogSize(-1, -2).setDialogMargin(0, 0).setLineSpacingMultiplier(this.lineSpacing).build();
            }
            // Stored before setPicker, so a selection made during this display reads the same
            // list.
            this.currentDataList = dataList;
            OptionsPickerView<T> pickerView = this.picker;
            if (pickerView != null) {
                pickerView.setPicker((List<T>) dataList);
            }
            com.bigkoo.pickerview.view.BasePickerView pickerDialog = this.picker;
            if (pickerDialog != null) {
                Dialog dialog = pickerDialog.getDialog();
                if (dialog != null) {
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Set on every show(), just before the picker is shown.
                        window.setWindowAnimations(R.style.WheelDialogAnim);
                    }
                }
            }
            com.bigkoo.pickerview.view.BasePickerView pickerDialog2 = this.picker;
            if (pickerDialog2 != null) {
                pickerDialog2.show();
            }
        }
    }

    /**
     * Static accessors that the anonymous select listener uses to read and write these fields.
     */
    public static final Object access$getSelectedItem$p(WheelPicker wheelPicker) {
        return wheelPicker.selectedItem;
    }

    public static final int access$getSelectedIndex$p(WheelPicker wheelPicker) {
        return wheelPicker.selectedIndex;
    }

    public static final void access$setSelectedItem$p(WheelPicker wheelPicker, Object selectedItem) {
        wheelPicker.selectedItem = selectedItem;
    }

    public static final void access$setSelectedIndex$p(WheelPicker wheelPicker, int selectedIndex) {
        wheelPicker.selectedIndex = selectedIndex;
    }
}
