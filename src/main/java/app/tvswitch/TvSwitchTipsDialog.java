/*
 * Shows a two-option choice with a confirm button, where the off row is option 0 and the on row is
 * option 1. selectedIndex starts at defaultIndex and changes through selectOption, which also
 * swaps the check icons. onCreate wires the taps and syncs the icons to the default. On confirm, a
 * changed choice is passed together with the dialog to the listener set by setOnSelectedListener,
 * while an unchanged choice just closes the dialog.
 */
package app.tvswitch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.dialog.DialogConfig;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.DialogOnTvSwitchTipsBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import dimen.DimenUtil;
import display.ScreenUtils;

import kotlin.Unit;

public final class TvSwitchTipsDialog extends FMVBBaseDialog {
    public final DialogOnTvSwitchTipsBinding binding;
    public final int defaultIndex;
    public Function2<? super Dialog, ? super Integer, Unit> onSelected;
    public int selectedIndex;

    public TvSwitchTipsDialog(Context context, int defaultIndex) {
        super(context, "OnTvSwitchTipsDialog");
        this.defaultIndex = defaultIndex;
        final LayoutInflater layoutInflater = getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        // Inflated in the constructor, so the binding can be final and is ready for both
        // createDialogConfigure and onCreate.
        this.binding = DialogOnTvSwitchTipsBinding.inflate(layoutInflater, null, false);
        this.selectedIndex = defaultIndex;
    }

    // confirming the unchanged option only closes the dialog
    public static final void onConfirmClick(TvSwitchTipsDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        int selectedIndex = dialog.selectedIndex;
        if (selectedIndex == dialog.defaultIndex) {
            dialog.dismiss();
        } else {
            // A changed choice does not dismiss the dialog here; closing is left to the listener,
            // which receives the dialog, and with no listener set the tap does nothing.
            Function2<? super Dialog, ? super Integer, Unit> onSelected = dialog.onSelected;
            if (onSelected != null) {
                onSelected.invoke(dialog, Integer.valueOf(selectedIndex));
            }
        }
    }

    public static final void onFirstOptionClick(TvSwitchTipsDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.selectOption(0);
    }

    public static final void onSecondOptionClick(TvSwitchTipsDialog dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.selectOption(1);
    }

    public final void selectOption(int index) {
        this.selectedIndex = index;
        // Any index other than 0 is shown as the second option, while selectedIndex keeps the raw
        // value.
        if (index == 0) {
            this.binding.ivSwitchOff.setImageResource(R.drawable.icon_common_check);
            this.binding.ivSwitchOn.setImageResource(R.drawable.icon_common_uncheck);
        } else {
            this.binding.ivSwitchOff.setImageResource(R.drawable.icon_common_uncheck);
            this.binding.ivSwitchOn.setImageResource(R.drawable.icon_common_check);
        }
    }

    @Override
    public DialogConfig createDialogConfigure() {
        FrameLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        // Full screen width minus 35 dp; on a 1080 px screen at 3 px per dp this is 1080 - 105 =
        // 975 px.
        int width = ScreenUtils.getScreenWidth() - DimenUtil.dp2px(35);
        return new DialogConfig(root, width, 0, 0.0F, 12, null);
    }

    public final void setOnSelectedListener(Function2<? super Dialog, ? super Integer, Unit> listener) {
        this.onSelected = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Both the text and the icon of each row select that row's option.
        this.binding.tvSwitchOff.setOnClickListener(view -> {
            TvSwitchTipsDialog.onFirstOptionClick(this, view);
        });
        this.binding.ivSwitchOff.setOnClickListener(view -> {
            TvSwitchTipsDialog.onFirstOptionClick(this, view);
        });
        this.binding.ivSwitchOn.setOnClickListener(view -> {
            TvSwitchTipsDialog.onSecondOptionClick(this, view);
        });
        this.binding.tvSwitchOn.setOnClickListener(view -> {
            TvSwitchTipsDialog.onSecondOptionClick(this, view);
        });
        this.binding.tvBtnConfirm.setOnClickListener(view -> {
            TvSwitchTipsDialog.onConfirmClick(this, view);
        });
        // Run here so the check icons match defaultIndex when the dialog first shows.
        selectOption(this.defaultIndex);
    }
}
