/*
 * Holds typed references to the icon and three text views of the layout_check_in_history_item
 * layout. inflate always inflates the layout straight into parent and then binds parent itself, so
 * the returned root is parent rather than a newly created view. bind searches the root's
 * descendants for ivIcon, tvChecked, tvDay and tvTips in that order and throws naming the first
 * one absent.
 */
package com.drarirel.veltania.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.user.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCheckInHistoryItemBinding {
    public final View root;

    public final FMImageView icon;

    public final TextView checkedText;

    public final FMTextView dayText;

    public final FMTextView tipsText;

    public LayoutCheckInHistoryItemBinding(View rootView, FMImageView icon,
            TextView checkedText, FMTextView dayText,
            FMTextView tipsText) {
        this.root = rootView;
        this.icon = icon;
        this.checkedText = checkedText;
        this.dayText = dayText;
        this.tipsText = tipsText;
    }

    public View getRoot() {
        return root;
    }

    public static LayoutCheckInHistoryItemBinding bind(View rootView) {
        int id;
        // The labelled block exits at the first null lookup, and id then names that view. For
        // example, a missing tvDay yields an exception with tvDay's resource name, and tvTips is
        // not searched.
        missingId:
        {
            id = R.id.ivIcon;
            FMImageView icon = (FMImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tvChecked;
            TextView checkedText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            id = R.id.tvDay;
            FMTextView dayText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = R.id.tvTips;
            FMTextView tipsText = (FMTextView) ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            return new LayoutCheckInHistoryItemBinding(rootView, icon, checkedText, dayText,
                    tipsText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }

    public static LayoutCheckInHistoryItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        // parent is required because the layout is inflated into it and it is the view handed to
        // bind; a null parent fails here with the message "parent".
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_check_in_history_item, parent);
        return bind(parent);
    }
}
