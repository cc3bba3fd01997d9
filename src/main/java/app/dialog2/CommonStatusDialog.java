/*
 * Shows a status dialog with an optional icon, a title, a message and up to two buttons, all read
 * from a CommonStatusDialogConfig in onCreate. Unlike CommonDialog it has no resource-id
 * fallbacks: texts are set as given, and a button shows only when its text is non-null and not
 * blank. Clicks follow the same rule as CommonDialog: a non-empty positive jump URL is routed and
 * the dialog dismissed, otherwise the StatusListener receives the dialog.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialog.DialogConfig;
import dimen.DimenUtil;
import display.ScreenUtils;
import app.router.Router;

import com.drarirel.veltania.appbase.databinding.DialogCommonStatusBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.text.StringsKt;

import text.StringUtils;
import views.ViewUtils;

/**
 * 常规状态弹窗组件
 */
public final class CommonStatusDialog extends FMVBBaseDialog {

    public interface StatusListener {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);
    }

    public CommonStatusDialogConfig config;
    public final StatusListener listener;

    public final DialogCommonStatusBinding binding;

    public CommonStatusDialog(Context context, CommonStatusDialogConfig config, StatusListener listener, String name) {
        super(context, name);
        this.config = config;
        this.listener = listener;
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root is ready when createDialogConfigure hands it to
        // the base dialog.
        this.binding = DialogCommonStatusBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public DialogConfig createDialogConfigure() {
        ConstraintLayout root = binding.getRoot();
        // Narrower than CommonDialog: the width is the screen width less dpToPx(80).
        int w = ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(80);
        return new DialogConfig(root, w, 0, 0.0F, 12, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An icon of 0 means none, and the view then keeps whatever visibility the layout gives
        // it.
        if (config.getDialogIcon() != 0) {
            binding.ivDialogIcon.setImageResource(config.getDialogIcon());
            FMImageView iconView = binding.ivDialogIcon;
            ViewUtils.show(iconView);
        }
        setCancelable(config.isCancelable());
        setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        // The gravity comes from the config and is set before the text.
        binding.tvMessage.setGravity(config.getMessageGravity());
        binding.tvTitle.setText(config.getTitle());
        if (config.isMessageHtmlStyle()) {
            binding.tvMessage.setText(Html.fromHtml(config.getMessage()));
        } else {
            // Plain text is set as it is, with no conversion of backslash-n sequences.
            binding.tvMessage.setText(config.getMessage());
        }
        binding.tvNegativeButton.setText(config.getNegativeButton());
        binding.tvPositiveButton.setText(config.getPositiveButton());
        FMTextView negativeView = binding.tvNegativeButton;
        String negativeButton = config.getNegativeButton();
        // A text made only of spaces counts as blank, so "  " hides the button just as null does.
        ViewUtils.setVisible(negativeView, !(negativeButton == null || StringsKt.isBlank(negativeButton)));
        FMTextView positiveView = binding.tvPositiveButton;
        String positiveButton = config.getPositiveButton();
        ViewUtils.setVisible(positiveView, !(positiveButton == null || StringsKt.isBlank(positiveButton)));
        binding.tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNegativeClick(CommonStatusDialog.this, view);
            }
        });
        binding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPositiveClick(CommonStatusDialog.this, view);
            }
        });
    }

    /**
     * When positiveJumpUrl is non-empty, the listener is skipped and the dialog is dismissed after
     * routing.
     */
    public static final void onPositiveClick(CommonStatusDialog dialog, View view) {
        if (StringUtils.isNotEmpty(dialog.config.getPositiveJumpUrl())) {
            Router.route$default(Router.INSTANCE, dialog.config.getPositiveJumpUrl(), null, 0, 6, null);
            dialog.dismiss();
        } else {
            dialog.listener.onPositive(dialog);
        }
    }

    /**
     * Never dismisses the dialog by itself.
     */
    public static final void onNegativeClick(CommonStatusDialog dialog, View view) {
        dialog.listener.onNegative(dialog);
    }
}
