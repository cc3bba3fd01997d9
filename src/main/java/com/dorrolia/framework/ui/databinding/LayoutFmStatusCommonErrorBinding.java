/*
 * Binds the icon, retry text and tip text of the shared error-state layout. inflate requires a
 * parent, inflates the layout into it and binds the parent as root. bind checks each id in turn
 * and throws, naming the first one that is missing.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class LayoutFmStatusCommonErrorBinding {
    public final View root;
    public final FMImageView ivErrorIcon;
    public final FMTextView tvBtnRetry;
    public final FMTextView tvErrorTips;

    public LayoutFmStatusCommonErrorBinding(View root, FMImageView ivErrorIcon, FMTextView tvBtnRetry, FMTextView tvErrorTips) {
        this.root = root;
        this.ivErrorIcon = ivErrorIcon;
        this.tvBtnRetry = tvBtnRetry;
        this.tvErrorTips = tvErrorTips;
    }

    public static LayoutFmStatusCommonErrorBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Fails at once with "parent" on null, since the later bind(parent) call needs it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_fm_status_common_error, parent);
        return LayoutFmStatusCommonErrorBinding.bind(parent);
    }

    public static LayoutFmStatusCommonErrorBinding bind(View v) {

        // The order of checks is icon, retry text, tips text. The id assigned last is the one
        // reported, for example tv_btn_retry when only the icon exists.
        int id = R.id.iv_error_icon;
        FMImageView ivErrorIcon = (FMImageView) ViewBindings.findChildViewById(v, id);
        if (ivErrorIcon != null) {
            id = R.id.tv_btn_retry;
            FMTextView tvBtnRetry = (FMTextView) ViewBindings.findChildViewById(v, id);
            if (tvBtnRetry != null) {
                id = R.id.tv_error_tips;
                FMTextView tvErrorTips = (FMTextView) ViewBindings.findChildViewById(v, id);
                if (tvErrorTips != null) {
                    return new LayoutFmStatusCommonErrorBinding(v, ivErrorIcon, tvBtnRetry, tvErrorTips);
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String errIdName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errIdName));
    }
}
