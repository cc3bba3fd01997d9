/*
 * Holds typed references to a background image and two text views of the
 * layout_user_active_info_item layout, whose root is a ConstraintLayout. inflate builds a
 * standalone tree, optionally adds it to parent, and passes the new root to bind. bind finds ivBg,
 * tvData and tvDesc in that order and throws naming the first one missing.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserActiveInfoItemBinding {
    public final ConstraintLayout root;

    public final FMImageView bgImage;

    public final FMTextView dataText;

    public final FMTextView descText;

    public LayoutUserActiveInfoItemBinding(ConstraintLayout rootView,
            FMImageView bgImage, FMTextView dataText,
            FMTextView descText) {
        this.root = rootView;
        this.bgImage = bgImage;
        this.dataText = dataText;
        this.descText = descText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutUserActiveInfoItemBinding bind(View rootView) {
        int id;
        // When ivBg and tvData exist but tvDesc does not, id equals R.id.tvDesc at the break and
        // the message names it.
        missingId:
        {
            id = R.id.ivBg;
            FMImageView bgImage = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (bgImage == null) {
                break missingId;
            }

            id = R.id.tvData;
            FMTextView dataText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (dataText == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            FMTextView descText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated root is not a
            // ConstraintLayout.
            return new LayoutUserActiveInfoItemBinding((ConstraintLayout) rootView, bgImage,
                    dataText, descText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutUserActiveInfoItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_user_active_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
