/*
 * Holds typed references to the switch icon and label views of the label-switch layout. inflate
 * attaches that layout's views straight into the given parent and then calls bind on the parent,
 * so rootView is that parent and not a new child. bind looks up each child view by id and throws
 * an exception naming the first id it cannot find.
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

public final class LayoutLabelSwitchBinding {

    public final View rootView;

    public final FMImageView ivSwitch;

    public final FMTextView tvLabel;

    public LayoutLabelSwitchBinding(View rootView, FMImageView ivSwitch, FMTextView tvLabel) {
        this.rootView = rootView;
        this.ivSwitch = ivSwitch;
        this.tvLabel = tvLabel;
    }

    public static LayoutLabelSwitchBinding bind(View view) {
        // id is updated before each lookup, so when a lookup returns null the exception below
        // names exactly that view.
        int id = R.id.ivSwitch;
        FMImageView ivSwitch = (FMImageView) ViewBindings.findChildViewById(view, id);
        if (ivSwitch != null) {
            id = R.id.tvLabel;
            FMTextView tvLabel = (FMTextView) ViewBindings.findChildViewById(view, id);
            if (tvLabel != null) {
                return new LayoutLabelSwitchBinding(view, ivSwitch, tvLabel);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutLabelSwitchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_label_switch, viewGroup);
        return bind(viewGroup);
    }
}
