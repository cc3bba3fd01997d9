/*
 * Binds the single label text of the user tag item layout. inflate attaches the layout to the
 * given parent and binds that parent, so rootView is the parent. bind throws with the resource
 * name of tvLabel when that view is not found.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutUserTagItemBinding {

    public final View rootView;

    public final FMTextView tvLabel;

    public LayoutUserTagItemBinding(View rootView, FMTextView tvLabel) {
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    public static LayoutUserTagItemBinding bind(View view) {
        int id = R.id.tvLabel;
        FMTextView tvLabel = (FMTextView) ViewBindings.findChildViewById(view, id);
        if (tvLabel != null) {
            return new LayoutUserTagItemBinding(view, tvLabel);
        }
        // getResourceName turns the numeric id into its resource name, so the message shows the
        // declared id rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutUserTagItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_user_tag_item, viewGroup);
        return bind(viewGroup);
    }
}
