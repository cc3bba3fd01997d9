/*
 * Shows a reward dialog with a count and one button. The button dismisses the dialog and then runs
 * an optional callback. The constructor inflates the view binding, and createDialogConfigure hands
 * its root to the base class at screen width minus 80 dp. onCreate fills in the count, wires the
 * button, and turns off back-key and outside-tap cancelling, so the button is the only exit this
 * class provides. DialogSettings' log flag is switched on in onCreate and off again in
 * onDetachedFromWindow.
 */
package app.dialog2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.DialogConfig;
import com.drarirel.veltania.appbase.databinding.DialogDiamondRewardBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;

import dimen.DimenUtil;
import display.ScreenUtils;

public final class DiamondRewardDialog extends FMVBBaseDialog {
    public final DialogDiamondRewardBinding viewBinding;
    public final int rewardCount;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm;

    /**
     * Inflates with a null parent and attachToRoot false, because the root is attached later
     * through DialogConfig. onConfirm may be null.
     */
    public DiamondRewardDialog(Context context, int rewardCount, kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm) {
        super(context, "DiamondRewardDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.rewardCount = rewardCount;
        this.onConfirm = onConfirm;
        LayoutInflater layoutInflater = getLayoutInflater();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layoutInflater, "layoutInflater");
        DialogDiamondRewardBinding binding = DialogDiamondRewardBinding.inflate(layoutInflater, null, false);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Dialo…ndRewardBinding::inflate)");
        viewBinding = binding;
    }

    // Default-argument bridge: bit 4 of the mask means onConfirm was left out.
    public DiamondRewardDialog(Context context, int rewardCount, kotlin.jvm.functions.Function0 onConfirm, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // With that bit set, the onConfirm argument is dropped and null is used, so the button
        // only dismisses.
        this(context, rewardCount, (mask & 4) != 0 ? null : onConfirm);
    }

    @Override
    public DialogConfig createDialogConfigure() {
        ConstraintLayout root = viewBinding.getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "vb.root");
        // Width example: if dp(80) gives 240 px on a 1080 px screen, the dialog gets 840 px.
        return new DialogConfig(root, ScreenUtils.getScreenWidth() - DimenUtil.dp(80), 0, 0.0f, 12, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // String.valueOf is needed here, because TextView.setText(int) would treat the count as a
        // string resource id.
        viewBinding.tvDiamondNum.setText(String.valueOf(rewardCount));
        viewBinding.tvButton.setOnClickListener(view -> onConfirmClick(this, view));
        DialogSettings.INSTANCE.setLogEnabled(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses first and then invokes the callback, so the callback runs with the dialog already
     * closing. A null callback means dismiss only.
     */
    public static final void onConfirmClick(DiamondRewardDialog dialog, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismiss();
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = dialog.onConfirm;
        if (function0 == null) {
            return;
        }
        function0.invoke();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DialogSettings.INSTANCE.setLogEnabled(false);
    }
}
