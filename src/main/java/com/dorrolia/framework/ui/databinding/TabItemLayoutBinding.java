/*
 * Binds the five views of one tab item: a plain icon, a rounded icon, the tab name, an unread
 * count and an unread dot. inflate attaches the tab layout to a required parent and binds the
 * parent as root. bind looks up the ids one after another and throws, naming the first one that is
 * absent, so every field of a built binding is non-null.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.framework.ui.R;

import java.util.Objects;

public final class TabItemLayoutBinding {
    public final View root;
    public final FMImageView ivTabIcon;
    /**
     * bind requires both icon views, so the layout must contain each of them.
     */
    public final RoundedImageView ivTabRoundedIcon;
    public final FMTextView tvTabName;
    public final FMTextView tvUnread;
    public final View vUnreadPoint;

    public TabItemLayoutBinding(View root, FMImageView ivTabIcon, RoundedImageView ivTabRoundedIcon, FMTextView tvTabName, FMTextView tvUnread, View vUnreadPoint) {
        this.root = root;
        this.ivTabIcon = ivTabIcon;
        this.ivTabRoundedIcon = ivTabRoundedIcon;
        this.tvTabName = tvTabName;
        this.tvUnread = tvUnread;
        this.vUnreadPoint = vUnreadPoint;
    }

    public static TabItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // Attaching here means the same parent receives the children that bind then searches.
        inflater.inflate(R.layout.tab_item_layout, parent);
        return TabItemLayoutBinding.bind(parent);
    }

    public static TabItemLayoutBinding bind(View v) {

        // Each successful lookup moves id forward. With the icon, rounded icon and name present
        // but tvUnread absent, the message names tvUnread, and vUnreadPoint is never checked.
        int id = R.id.ivTabIcon;
        FMImageView ivTabIcon = (FMImageView) ViewBindings.findChildViewById(v, id);
        if (ivTabIcon != null) {
            id = R.id.ivTabRoundedIcon;
            RoundedImageView ivTabRoundedIcon = (RoundedImageView) ViewBindings.findChildViewById(v, id);
            if (ivTabRoundedIcon != null) {
                id = R.id.tvTabName;
                FMTextView tvTabName = (FMTextView) ViewBindings.findChildViewById(v, id);
                if (tvTabName != null) {
                    id = R.id.tvUnread;
                    FMTextView tvUnread = (FMTextView) ViewBindings.findChildViewById(v, id);
                    if (tvUnread != null) {
                        id = R.id.vUnreadPoint;
                        View vUnreadPoint = ViewBindings.findChildViewById(v, id);
                        if (vUnreadPoint != null) {
                            return new TabItemLayoutBinding(v, ivTabIcon, ivTabRoundedIcon, tvTabName, tvUnread, vUnreadPoint);
                        }
                    }
                }
            }
        }
        String errIdName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(errIdName));
    }
}
