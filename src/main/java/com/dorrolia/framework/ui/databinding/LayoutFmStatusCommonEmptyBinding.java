/*
 * Binds the icon and tip text of the shared empty-state layout. inflate places the layout inside a
 * required parent and binds the parent itself as root. bind throws with the resource name of
 * whichever id it fails to find first.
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

public final class LayoutFmStatusCommonEmptyBinding {
    public final View root;
    public final FMImageView ivEmptyIcon;
    public final FMTextView tvEmptyTips;

    public LayoutFmStatusCommonEmptyBinding(View root, FMImageView ivEmptyIcon, FMTextView tvEmptyTips) {
        this.root = root;
        this.ivEmptyIcon = ivEmptyIcon;
        this.tvEmptyTips = tvEmptyTips;
    }

    public static LayoutFmStatusCommonEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this two-argument inflate attaches the layout to parent and
        // returns parent, so binding parent covers the new children.
        inflater.inflate(R.layout.layout_fm_status_common_empty, parent);
        return LayoutFmStatusCommonEmptyBinding.bind(parent);
    }

    public static LayoutFmStatusCommonEmptyBinding bind(View v) {

        // If the icon is found but the tip text is not, id has already moved on, and the message
        // names tv_empty_tips.
        int id = R.id.iv_empty_icon;
        FMImageView ivEmptyIcon = (FMImageView) ViewBindings.findChildViewById(v, id);
        if (ivEmptyIcon != null) {
            id = R.id.tv_empty_tips;
            FMTextView tvEmptyTips = (FMTextView) ViewBindings.findChildViewById(v, id);
            if (tvEmptyTips != null) {
                return new LayoutFmStatusCommonEmptyBinding(v, ivEmptyIcon, tvEmptyTips);
            }
        }
        String errIdName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errIdName));
    }
}
