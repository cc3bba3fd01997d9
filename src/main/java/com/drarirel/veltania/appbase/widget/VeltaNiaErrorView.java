/*
 * An error placeholder with an icon, a tips line and a retry button, filled in by showError, which
 * shows the view at its end. showError hides each part whose input is empty: icon id 0, or null or
 * empty text. It also stores the callback in retryCallback. The button listener, attached in every
 * constructor, reads that field at tap time. showErrorWithDefaults swaps in the default icon and
 * strings by bit mask before delegating to showError.
 */
package com.drarirel.veltania.appbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonErrorBinding;

import app.keyboard.ResourceUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import text.StringExt;

import views.ViewUtils;

import kotlin.Unit;

public final class VeltaNiaErrorView extends LinearLayout {

    public final LayoutFmStatusCommonErrorBinding binding;

    /**
     * Each showError call replaces this callback. Passing null makes later retry taps do nothing.
     */
    public Function0<Unit> retryCallback;

    public VeltaNiaErrorView(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutFmStatusCommonErrorBinding viewBinding = LayoutFmStatusCommonErrorBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026orBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.binding.tvBtnRetry.setOnClickListener(view -> onRetryClick(this, view));
    }

    /**
     * The field is read at tap time, so the callback from the most recent showError call is the
     * one invoked.
     */
    public static final void onRetryClick(VeltaNiaErrorView errorView, View view) {
        Intrinsics.checkNotNullParameter(errorView, "errorView");
        Function0<Unit> callback = errorView.retryCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    // Falls back to the default icon, tips and retry text for each bit set in the mask.
    public static void showErrorWithDefaults(VeltaNiaErrorView errorView, int iconRes, String tips, String retryText, Function0 callback, int mask, Object marker) {
        // Example: mask 3 uses the default icon and tips but keeps the caller's retryText, while
        // mask 0 passes all three through. The marker argument is not read.
        errorView.showError((mask & 1) != 0 ? R.drawable.app_error_icon : iconRes, (mask & 2) != 0 ? ResourceUtils.getString(R.string.app_status_error_tips) : tips, (mask & 4) != 0 ? ResourceUtils.getString(R.string.app_status_retry_tips) : retryText, callback);
    }

    public final void showError(int iconRes, String tips, String retryText, Function0<Unit> callback) {
        // An id of 0 hides the icon rather than passing 0 to setImageResource.
        if (iconRes == 0) {
            FMImageView errorIcon = this.binding.ivErrorIcon;
            Intrinsics.checkNotNullExpressionValue(errorIcon, "vb.ivErrorIcon");
            ViewUtils.hide(errorIcon);
        } else {
            FMImageView errorIcon = this.binding.ivErrorIcon;
            Intrinsics.checkNotNullExpressionValue(errorIcon, "vb.ivErrorIcon");
            ViewUtils.show(errorIcon);
            this.binding.ivErrorIcon.setImageResource(iconRes);
        }
        // Null and empty both hide the tips line; whitespace-only text is still shown.
        if (tips == null || tips.length() == 0) {
            FMTextView errorTips = this.binding.tvErrorTips;
            Intrinsics.checkNotNullExpressionValue(errorTips, "vb.tvErrorTips");
            ViewUtils.hide(errorTips);
        } else {
            FMTextView errorTips = this.binding.tvErrorTips;
            Intrinsics.checkNotNullExpressionValue(errorTips, "vb.tvErrorTips");
            ViewUtils.show(errorTips);
            this.binding.tvErrorTips.setText(tips);
        }
        if (retryText == null || retryText.length() == 0) {
            FMTextView retryButton = this.binding.tvBtnRetry;
            Intrinsics.checkNotNullExpressionValue(retryButton, "vb.tvBtnRetry");
            ViewUtils.hide(retryButton);
        } else {
            FMTextView retryButton = this.binding.tvBtnRetry;
            Intrinsics.checkNotNullExpressionValue(retryButton, "vb.tvBtnRetry");
            ViewUtils.show(retryButton);
            this.binding.tvBtnRetry.setText(retryText);
        }
        // This second step sets the button's final visibility from StringExt.isBlank. Text it
        // reports as blank ends up hidden even if the branch above showed the button and set the
        // text.
        FMTextView retryButton = this.binding.tvBtnRetry;
        Intrinsics.checkNotNullExpressionValue(retryButton, "vb.tvBtnRetry");
        ViewUtils.setVisible(retryButton, !(retryText == null || StringExt.isBlank(retryText)));
        // The callback is stored before the view is shown, so the first tap after showError uses
        // it.
        this.retryCallback = callback;
        // getView returns this view itself, so the whole error view becomes visible even when
        // every child was hidden.
        ViewUtils.show(getView());
    }

    public final View getView() {
        return this;
    }

    /**
     * Same setup as the one-argument constructor; listener wiring must stay identical across all
     * three.
     */
    public VeltaNiaErrorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutFmStatusCommonErrorBinding viewBinding = LayoutFmStatusCommonErrorBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026orBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.binding.tvBtnRetry.setOnClickListener(view -> onRetryClick(this, view));
    }

    public VeltaNiaErrorView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        LayoutFmStatusCommonErrorBinding viewBinding = LayoutFmStatusCommonErrorBinding.inflate(from, this);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "viewBindingInflate(Layou\u2026orBinding::inflate, this)");
        this.binding = viewBinding;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.binding.tvBtnRetry.setOnClickListener(view -> onRetryClick(this, view));
    }
}
