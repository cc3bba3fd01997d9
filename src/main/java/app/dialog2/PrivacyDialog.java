/*
 * Shows a modal privacy prompt whose message has two tappable phrases, each opening a web page
 * through the common API service, plus agree and disagree buttons that report to a
 * PrivacyListener. The view binding is inflated in the constructor, handed to the base dialog
 * through createDialogConfigure, and filled in during onCreate. onCreate also builds the styled
 * message and keeps it in spannedText, which onDetachedFromWindow clears. The dialog does not
 * dismiss itself on either button, so the listener decides what happens next.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.databinding.DialogPrivacyBinding;
import com.drarirel.veltania.appbase.service.ICommonApiService;
import com.dorrolia.baseui.dialog.FMVBBaseDialog;
import com.dorrolia.core.axis.Axis;

import kotlin.text.StringsKt;

import app.dialog.DialogConfig;
import app.http.ApiUrls;
import app.keyboard.ResourceUtils;
import dimen.DimenUtil;
import display.ScreenUtils;

public final class PrivacyDialog extends FMVBBaseDialog {
    /**
     * Null until onCreate runs and again after detach; kept so its spans can be cleared when the
     * window goes away.
     */
    public SpannableStringBuilder spannedText;
    /**
     * String resource used only as the disagree button's label.
     */
    public final int textResId;
    public final PrivacyListener mListener;
    public final DialogPrivacyBinding binding;

    public interface PrivacyListener {
        void onAgree(Dialog dialog);

        void onDisagree(Dialog dialog);
    }

    public PrivacyDialog(Context context, int textResId, PrivacyListener listener) {
        super(context, "PrivacyDialog");
        this.textResId = textResId;
        this.mListener = listener;
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; the root view reaches the window through the DialogConfig
        // built in createDialogConfigure, not through a setContentView call here.
        DialogPrivacyBinding dialogPrivacyBinding = DialogPrivacyBinding.inflate(layoutInflater, null, false);
        this.binding = dialogPrivacyBinding;
    }

    public static final void onAgreeClick(PrivacyDialog privacyDialog, View view) {
        privacyDialog.mListener.onAgree(privacyDialog);
    }

    public static final void onDisagreeClick(PrivacyDialog privacyDialog, View view) {
        privacyDialog.mListener.onDisagree(privacyDialog);
    }

    @Override
    public DialogConfig createDialogConfigure() {
        DialogPrivacyBinding dialogPrivacyBinding = this.binding;
        ConstraintLayout root = dialogPrivacyBinding.getRoot();
        // Width is the screen width less 80dp; if dp2px(80) returns 240, a 1080px-wide screen
        // gives an 840px-wide dialog.
        return new DialogConfig(root, ScreenUtils.getScreenWidth() - DimenUtil.dp2px(80), 0, 0.0f, 12, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With outside taps and back both blocked, the dialog closes only when code dismisses it,
        // such as the listener after a button tap.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(ResourceUtils.getString(R.string.privacy_dialog_message));
        String userAgreementStr = ResourceUtils.getString(R.string.privacy_dialog_user_agreement);
        String privacyPolicyStr = ResourceUtils.getString(R.string.privacy_dialog_privacy_policy);
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // The service lookup may return null, in which case the tap does nothing.
                ICommonApiService iCommonApiService = Axis.Companion.getService(ICommonApiService.class);
                if (iCommonApiService != null) {
                    Context context = PrivacyDialog.this.getContext();
                    iCommonApiService.openUrl(context, null, ApiUrls.INSTANCE.getUserAgreementUrl());
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Drops the default link underline, so the phrase is set apart only by the
                // separate color span.
                textPaint.setUnderlineText(false);
            }
        };
        // Each phrase needs its own span instances, because setting one span object on a second
        // range moves it rather than adding another.
        ForegroundColorSpan userAgreementColorSpan = new ForegroundColorSpan(Color.parseColor("#E72A37"));
        ForegroundColorSpan privacyPolicyColorSpan = new ForegroundColorSpan(Color.parseColor("#E72A37"));
        this.binding.tvTitle.setText(ResourceUtils.getString(R.string.privacy_dialog_title, ResourceUtils.getString(R.string.app_name_placeholder)));
        this.binding.tvBtnDisagree.setText(this.textResId);
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                ICommonApiService iCommonApiService = Axis.Companion.getService(ICommonApiService.class);
                if (iCommonApiService != null) {
                    Context context = PrivacyDialog.this.getContext();
                    iCommonApiService.openUrl(context, null, ApiUrls.INSTANCE.getPrivacyUrl());
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        };
        // Only the first exact, case-sensitive occurrence is found. Both phrases must appear in
        // the message resource, since a missing one gives a start of -1 and an invalid range for
        // setSpan. A 14-character phrase found at index 5 gets the range 5 to 19.
        int userAgreementStart = StringsKt.indexOf(spannableStringBuilder, userAgreementStr, 0, false);
        int userAgreementEnd = userAgreementStr.length() + userAgreementStart;
        int privacyPolicyStart = StringsKt.indexOf(spannableStringBuilder, privacyPolicyStr, 0, false);
        int privacyPolicyEnd = privacyPolicyStr.length() + privacyPolicyStart;
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; each phrase range carries both a click span and
        // a color span.
        spannableStringBuilder.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, 17);
        spannableStringBuilder.setSpan(userAgreementColorSpan, userAgreementStart, userAgreementEnd, 17);
        spannableStringBuilder.setSpan(privacySpan, privacyPolicyStart, privacyPolicyEnd, 17);
        spannableStringBuilder.setSpan(privacyPolicyColorSpan, privacyPolicyStart, privacyPolicyEnd, 17);
        // A transparent highlight, so tapping a phrase leaves no tinted background behind.
        this.binding.tvMessage.setHighlightColor(0);
        // Without this movement method the TextView does not pass taps on to the ClickableSpans.
        this.binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.tvMessage.setText(spannableStringBuilder);
        this.spannedText = spannableStringBuilder;
        this.binding.tvBtnAgree.setOnClickListener(view -> onAgreeClick(this, view));
        this.binding.tvBtnDisagree.setOnClickListener(view -> onDisagreeClick(this, view));
    }

    @Override
    public void onDetachedFromWindow() {
        SpannableStringBuilder spannable = this.spannedText;
        if (spannable != null) {
            // The anonymous ClickableSpans refer back to this dialog, so clearing them and
            // dropping the builder releases those references before the window detaches.
            spannable.clearSpans();
        }
        this.spannedText = null;
        super.onDetachedFromWindow();
    }
}
