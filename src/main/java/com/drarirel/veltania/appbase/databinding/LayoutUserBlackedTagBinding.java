/*
 * Wraps the user-blacked-tag layout, which has no views bound by id, so only a root reference is
 * kept. inflate places the layout inside the given parent and returns a binding whose rootView is
 * that parent; bind throws only on a null view.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.R;

import java.util.Objects;

public final class LayoutUserBlackedTagBinding {

    public final View rootView;

    public LayoutUserBlackedTagBinding(View rootView) {
        this.rootView = rootView;
    }

    public static LayoutUserBlackedTagBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new LayoutUserBlackedTagBinding(view);
    }

    public static LayoutUserBlackedTagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_user_blacked_tag, viewGroup);
        return bind(viewGroup);
    }
}
