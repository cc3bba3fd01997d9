/*
 * Gives typed access to the level icon and level text of the user-level layout. inflate attaches
 * the layout's views to the given parent and then binds that parent, making rootView the parent.
 * bind requires both ivLevelIcon and tvLevel to be present.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserLevelBinding {

    public final View rootView;

    public final FMImageView ivLevelIcon;

    public final FMTextView tvLevel;

    public LayoutUserLevelBinding(View rootView, FMImageView ivLevelIcon, FMTextView tvLevel) {
        this.rootView = rootView;
        this.ivLevelIcon = ivLevelIcon;
        this.tvLevel = tvLevel;
    }

    public static LayoutUserLevelBinding bind(View view) {
        int id = R.id.ivLevelIcon;
        // A view with the right id but a different class makes this cast throw ClassCastException
        // rather than the missing-view exception below.
        FMImageView ivLevelIcon = (FMImageView) ViewBindings.findChildViewById(view, id);
        if (ivLevelIcon != null) {
            id = R.id.tvLevel;
            FMTextView tvLevel = (FMTextView) ViewBindings.findChildViewById(view, id);
            if (tvLevel != null) {
                return new LayoutUserLevelBinding(view, ivLevelIcon, tvLevel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutUserLevelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_user_level, viewGroup);
        return bind(viewGroup);
    }
}
