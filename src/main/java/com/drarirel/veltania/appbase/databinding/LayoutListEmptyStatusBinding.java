/*
 * Holds typed references to the image and two text views of the empty-list status layout. inflate
 * adds the layout's views to the given parent and binds against that parent, so rootView is the
 * parent itself. bind resolves ivEmpty, tvEmpty and tvOpen in that order and stops at the first
 * one that is missing.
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

public final class LayoutListEmptyStatusBinding {

    public final View rootView;

    public final FMImageView ivEmpty;

    public final FMTextView tvEmpty;

    public final FMTextView tvOpen;

    public LayoutListEmptyStatusBinding(View rootView, FMImageView ivEmpty, FMTextView tvEmpty, FMTextView tvOpen) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.tvEmpty = tvEmpty;
        this.tvOpen = tvOpen;
    }

    public static LayoutListEmptyStatusBinding bind(View view) {
        // The lookups are nested and id always holds the last id tried, so with two views missing
        // the message names only the earlier one, for example tvEmpty rather than tvOpen.
        int id = R.id.ivEmpty;
        FMImageView ivEmpty = (FMImageView) ViewBindings.findChildViewById(view, id);
        if (ivEmpty != null) {
            id = R.id.tvEmpty;
            FMTextView tvEmpty = (FMTextView) ViewBindings.findChildViewById(view, id);
            if (tvEmpty != null) {
                id = R.id.tvOpen;
                FMTextView tvOpen = (FMTextView) ViewBindings.findChildViewById(view, id);
                if (tvOpen != null) {
                    return new LayoutListEmptyStatusBinding(view, ivEmpty, tvEmpty, tvOpen);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutListEmptyStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_list_empty_status, viewGroup);
        return bind(viewGroup);
    }
}
