/*
 * Wraps the user-online-tag layout, whose binding carries no child views, only the root. inflate
 * adds the layout into the given parent and returns a binding whose rootView is that parent; bind
 * accepts any non-null view.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;

import java.util.Objects;

public final class LayoutUserOnlineTagBinding {

    public final View rootView;

    public LayoutUserOnlineTagBinding(View rootView) {
        this.rootView = rootView;
    }

    public static LayoutUserOnlineTagBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new LayoutUserOnlineTagBinding(view);
    }

    public static LayoutUserOnlineTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_user_online_tag, viewGroup);
        return bind(viewGroup);
    }
}
