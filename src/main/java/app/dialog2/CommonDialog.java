/*
 * Builds a standard dialog from a CommonDialogConfig. The constructor inflates the view binding,
 * createDialogConfigure hands its root to the base dialog with a width tied to the screen, and
 * onCreate fills the title, message and both buttons from the config. Each text part prefers a
 * literal string, then a resource id, and hides its view when the string is empty and the id is
 * zero. The two button setups report whether they are visible, so the divider shows only when both
 * buttons are. Clicks go to static handlers that either route the positive jump URL and dismiss,
 * or hand the dialog to the CommonListener, which then decides whether to dismiss it.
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
import android.widget.LinearLayout;

import app.dialog.DialogConfig;
import dimen.DimenUtil;
import display.ScreenUtils;
import app.keyboard.ResourceUtils;
import app.router.Router;

import com.drarirel.veltania.appbase.databinding.DialogCommonBinding;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.baseui.widget.FMTextView;

import kotlin.text.StringsKt;

import text.StringUtils;
import views.ViewUtils;

/**
 * 弹窗公共组件,统一标题/内容/左右按钮
 */
public final class CommonDialog extends FMVBBaseDialog {

    /**
     * Callbacks receive the dialog itself, and neither click path dismisses it on the listener's
     * behalf, so an implementation that wants it closed calls dismiss itself.
     */
    public interface CommonListener {
        void onPositive(Dialog dialog);

        void onNegative(Dialog dialog);

        /**
         * 默认方法
         */
        final class DefaultListener {
            /**
             * The body is empty, so calling it as the negative default leaves the dialog open and
             * does nothing else.
             */
            public static void onNegative(CommonListener listener, Dialog dialog) {
            }
        }
    }

    /**
     * Read only in onCreate and in the click handlers, so replacing it after onCreate changes
     * click routing but not the texts already shown.
     */
    public CommonDialogConfig config;
    public final CommonListener listener;

    public final DialogCommonBinding binding;

    public CommonDialog(Context context, CommonDialogConfig config, CommonListener listener, String name) {
        super(context, name);
        this.config = config;
        this.listener = listener;
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent, so the root exists before createDialogConfigure passes it to
        // the base dialog.
        this.binding = DialogCommonBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public DialogConfig createDialogConfigure() {
        LinearLayout root = binding.getRoot();
        // The width is the screen width less dpToPx(60); the height and the other DialogConfig
        // arguments are fixed values.
        int w = ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(60);
        return new DialogConfig(root, w, 0, 0.0F, 12, null);
    }

    /**
     * A non-empty title string wins over titleRes, and an empty title with titleRes 0 hides the
     * view.
     */
    public final void setupTitle() {
        if (StringUtils.isNotEmpty(config.getTitle())) {
            binding.tvTitle.setText(config.getTitle());
            FMTextView titleView = binding.tvTitle;
            ViewUtils.show(titleView);
        } else if (config.getTitleRes() != 0) {
            binding.tvTitle.setText(ResourceUtils.getString(config.getTitleRes()));
            FMTextView titleView = binding.tvTitle;
            ViewUtils.show(titleView);
        } else {
            FMTextView titleView = binding.tvTitle;
            ViewUtils.hide(titleView);
        }
    }

    public final void showMessage() {
        // Follows the same priority as the title: a message of "" falls through to messageRes, and
        // a messageRes of 0 hides the message view.
        if (config.getMessage().length() > 0) {
            applyMessage(config.getMessage());
        } else if (config.getMessageRes() != 0) {
            String string = ResourceUtils.getString(config.getMessageRes());
            applyMessage(string);
        } else {
            FMTextView messageView = binding.tvMessage;
            ViewUtils.hide(messageView);
        }
    }

    public final void applyMessage(String message) {
        // LinkMovementMethod lets links inside the text respond to taps, and the transparent
        // highlight stops the tapped span from being tinted.
        binding.tvMessage.setHighlightColor(Color.TRANSPARENT);
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        if (config.isMessageHtmlStyle()) {
            binding.tvMessage.setText(Html.fromHtml(message));
        } else {
            // Only the plain-text path turns the two characters backslash and n into a real line
            // break, so "a\\nb" shows on two lines; HTML text is left to Html.fromHtml.
            binding.tvMessage.setText(StringsKt.replace(message, "\\n", "\n", false));
        }
        FMTextView messageView = binding.tvMessage;
        ViewUtils.show(messageView);
        // A max height of 0 or less leaves the view's height unlimited by this code.
        if (config.getMessageMaxHeight() > 0) {
            binding.tvMessage.setMaxHeight(config.getMessageMaxHeight());
        }
    }

    /**
     * Returns true when the button ends up visible, whether from the literal text or from
     * positiveButtonRes; onCreate uses the result for the divider. The click listener is attached
     * even when the button is hidden.
     */
    public final boolean setupPositiveButton() {
        boolean visibleFlag = false;
        if (!(config.getPositiveButton().length() > 0)) {
            if (config.getPositiveButtonRes() == 0) {
                FMTextView positiveView = binding.tvPositiveButton;
                ViewUtils.hide(positiveView);
            } else {
                String string = ResourceUtils.getString(config.getPositiveButtonRes());
                showPositiveButton(string, config.getPositiveButtonColor());
                visibleFlag = true;
            }
        } else {
            showPositiveButton(config.getPositiveButton(), config.getPositiveButtonColor());
            visibleFlag = true;
        }
        binding.tvPositiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onPositiveClick(CommonDialog.this, view);
            }
        });
        return visibleFlag;
    }

    /**
     * Mirrors setupPositiveButton for the negative button, using its own text, resource id and
     * color.
     */
    public final boolean setupNegativeButton() {
        boolean visibleFlag = false;
        if (!(config.getNegativeButton().length() > 0)) {
            if (config.getNegativeButtonRes() == 0) {
                FMTextView negativeView = binding.tvNegativeButton;
                ViewUtils.hide(negativeView);
            } else {
                String string = ResourceUtils.getString(config.getNegativeButtonRes());
                showNegativeButton(string, config.getNegativeButtonColor());
                visibleFlag = true;
            }
        } else {
            showNegativeButton(config.getNegativeButton(), config.getNegativeButtonColor());
            visibleFlag = true;
        }
        binding.tvNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onNegativeClick(CommonDialog.this, view);
            }
        });
        return visibleFlag;
    }

    public final void showPositiveButton(String button, int textColor) {
        binding.tvPositiveButton.setText(button);
        binding.tvPositiveButton.setTextColor(textColor);
        FMTextView positiveView = binding.tvPositiveButton;
        ViewUtils.show(positiveView);
    }

    public final void showNegativeButton(String button, int textColor) {
        binding.tvNegativeButton.setText(button);
        binding.tvNegativeButton.setTextColor(textColor);
        FMTextView negativeView = binding.tvNegativeButton;
        ViewUtils.show(negativeView);
    }

    /**
     * A non-empty positiveJumpUrl takes over the positive click: the route is opened and the
     * dialog dismissed, and listener.onPositive is not called.
     */
    public static final void onPositiveClick(CommonDialog dialog, View view) {
        if (StringUtils.isNotEmpty(dialog.config.getPositiveJumpUrl())) {
            Router.route$default(Router.INSTANCE, dialog.config.getPositiveJumpUrl(), null, 0, 6, null);
            dialog.dismiss();
        } else {
            dialog.listener.onPositive(dialog);
        }
    }

    /**
     * Always delegates to the listener and never dismisses the dialog itself.
     */
    public static final void onNegativeClick(CommonDialog dialog, View view) {
        dialog.listener.onNegative(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags come straight from the config and are applied before the views are filled.
        setCancelable(config.isCancelable());
        setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        setupTitle();
        showMessage();
        boolean posFlag = setupPositiveButton();
        boolean negFlag = setupNegativeButton();
        // Example: positive text "OK" with a negative text of "" and res 0 gives true and false,
        // so the divider stays hidden.
        if (posFlag && negFlag) {
            View view = binding.vBtnDivider;
            ViewUtils.show(view);
        } else {
            View divider = binding.vBtnDivider;
            ViewUtils.hide(divider);
        }
    }
}
