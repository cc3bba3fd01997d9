/*
 * Inflates the intimacy privilege info layout into a given parent and exposes its heart image,
 * discount text and intimacy text as typed fields. bind looks them up under rootView in the order
 * heart, discount, intimacy, and it returns a binding only once all three are found.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.widget.IntimacyTextView;
import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallIntimacyPrivilegeInfoBinding {
    public final View rootView;
    public final FMImageView ivHeart;
    public final FMTextView tvDiscount;
    public final IntimacyTextView tvIntimacy;

    /**
     * Stores the views as given without checking them. Only instances made by bind are guaranteed
     * to have every field set to a non-null view.
     */
    public LayoutCallIntimacyPrivilegeInfoBinding(View rootView, FMImageView ivHeart, FMTextView tvDiscount, IntimacyTextView tvIntimacy) {
        this.rootView = rootView;
        this.ivHeart = ivHeart;
        this.tvDiscount = tvDiscount;
        this.tvIntimacy = tvIntimacy;
    }

    public static LayoutCallIntimacyPrivilegeInfoBinding bind(View rootView) {
        int id = R.id.ivHeart;
        FMImageView ivHeart = (FMImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHeart != null) {
            id = R.id.tvDiscount;
            FMTextView tvDiscount = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount != null) {
                id = R.id.tvIntimacy;
                IntimacyTextView tvIntimacy = (IntimacyTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvIntimacy != null) {
                    return new LayoutCallIntimacyPrivilegeInfoBinding(rootView, ivHeart, tvDiscount, tvIntimacy);
                }
            }
        }
        // Reached only when a lookup returned null, and id names that view. For example, it names
        // tvIntimacy when the first two views were found and the third was not.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallIntimacyPrivilegeInfoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_call_intimacy_privilege_info, parent);
        return bind(parent);
    }
}
