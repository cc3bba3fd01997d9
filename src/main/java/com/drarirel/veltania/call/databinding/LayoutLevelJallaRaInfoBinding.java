/*
 * Holds the icon, discount and level views of the level privilege info layout. inflate attaches
 * the layout to a required parent and binds that parent. bind looks up the three views in order
 * and throws a NullPointerException naming the first missing id.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutLevelJallaRaInfoBinding {
    public final View rootView;

    public final FMImageView ivIcon;

    public final FMTextView tvDiscount;

    public final FMTextView tvLevel;

    public LayoutLevelJallaRaInfoBinding(View rootView,
            FMImageView ivIcon, FMTextView tvDiscount,
            FMTextView tvLevel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDiscount = tvDiscount;
        this.tvLevel = tvLevel;
    }

    public static LayoutLevelJallaRaInfoBinding bind(View rootView) {
        // Each missing view breaks out with its id for the error message.
        int id;
        // For example, if ivIcon is found but tvDiscount is not, id stays R.id.tvDiscount and
        // tvLevel is never looked up.
        missingId: {
            id = R.id.ivIcon;
            FMImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvDiscount;
            FMTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tvLevel;
            FMTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            return new LayoutLevelJallaRaInfoBinding(rootView, ivIcon, tvDiscount, tvLevel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The two-argument inflate attaches the layout to parent and returns it, so parent must be
     * non-null and becomes rootView.
     */
    public static LayoutLevelJallaRaInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_level_call_privilege_info, parent);
        return bind(parent);
    }
}
