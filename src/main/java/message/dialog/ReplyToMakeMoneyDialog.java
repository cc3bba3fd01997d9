/*
 * Prompt with two buttons: one closes it, and the other closes it and opens the
 * "user_price_setting" route through Router. Each onCreate records a show time through
 * ReplyToMakeMoneyDialogHelper.
 */
package message.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.message.databinding.DialogReplayToMakeMoneyBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;

import app.dialog.DialogConfig;
import app.dialog.replymoney.ReplyToMakeMoneyDialogHelper;
import app.router.Router;

import dimen.DimenUtil;
import display.ScreenUtils;

public final class ReplyToMakeMoneyDialog extends FMVBBaseDialog {
    public final DialogReplayToMakeMoneyBinding binding;

    public ReplyToMakeMoneyDialog(Context context) {
        super(context, "ReplyToMakeMoneyDialog");

        DialogReplayToMakeMoneyBinding viewBinding = DialogReplayToMakeMoneyBinding.inflate(getLayoutInflater(), null, false);
        this.binding = viewBinding;
    }

    /**
     * Dismisses first, so the dialog is closed before the routed screen opens.
     */
    public static final void onPriceSettingClick(ReplyToMakeMoneyDialog replyToMakeMoneyDialog, View view) {
        replyToMakeMoneyDialog.dismiss();
        // mask 6: the two trailing arguments take their default values
        Router.route$default(Router.INSTANCE, "user_price_setting", null, 0, 6, null);
    }

    public static final void onCloseClick(ReplyToMakeMoneyDialog replyToMakeMoneyDialog, View view) {
        replyToMakeMoneyDialog.dismiss();
    }

    @Override
    public DialogConfig createDialogConfigure() {
        // Leaves 80dp of total margin; on a 1080px-wide screen at density 3 that is 1080 − 240 =
        // 840px.
        int screenWidth = ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(80);
        ConstraintLayout root = this.binding.getRoot();
        // mask 4: the height argument takes its default value
        return new DialogConfig(root, screenWidth, 0, 0.1f, 4, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded at creation, before any button is pressed, so the time is stored whether or not
        // the user acts.
        ReplyToMakeMoneyDialogHelper.INSTANCE.saveLastShowTime();

        setContentView(this.binding.getRoot());
        setCanceledOnTouchOutside(true);
        this.binding.tvButtonSetting.setOnClickListener(view -> onPriceSettingClick(this, view));

        // The reply button only dismisses and does not route anywhere.
        this.binding.tvButtonReply.setOnClickListener(view -> onCloseClick(this, view));
    }
}
