/*
 * Default error-state view. It inflates its binding into itself, lays it out as a vertical,
 * centred column, and on showError fills the icon, text and retry button and makes itself visible.
 * hide hides only this view.
 */
package com.dorrolia.framework.widget.status;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrolia.framework.ui.databinding.LayoutFmStatusCommonErrorBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import views.ViewUtils;

/**
 * Default error-state view, used by FMStatusLayout when its factory supplies none: an icon, the
 * error text and a retry button.
 */
public final class CommonErrorLayout extends LinearLayout implements ErrorStatusView {
    public final LayoutFmStatusCommonErrorBinding binding;

    public CommonErrorLayout(Context context) {
        super(context);
        binding = LayoutFmStatusCommonErrorBinding.inflate(LayoutInflater.from(context), this);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void showError(int iconRes, String title, String content, int type, Function0<Unit> retry) {
        ViewUtils.show(this);
        // An icon resource of 0 hides the icon instead of trying to load resource 0.
        if (iconRes == 0) {
            ViewUtils.hide(binding.ivErrorIcon);
        } else {
            ViewUtils.show(binding.ivErrorIcon);
            binding.ivErrorIcon.setImageResource(iconRes);
        }
        binding.tvErrorTips.setText(title);
        // No button text means no retry button.
        if (content == null || content.length() == 0) {
            ViewUtils.hide(binding.tvBtnRetry);
        } else {
            ViewUtils.show(binding.tvBtnRetry);
            binding.tvBtnRetry.setText(content);
        }
        // The listener is set even when the button is hidden, and it replaces the previous one. A
        // tap therefore runs only the retry from the latest showError, and a null retry makes the
        // tap do nothing.
        binding.tvBtnRetry.setOnClickListener(v -> {
            if (retry != null) {
                retry.invoke();
            }
        });
    }

    @Override
    public void hide() {
        ViewUtils.hide(this);
    }

    @Override
    public View getView() {
        return this;
    }
}
