/*
 * Binds the progress bar of the refresh-header layout. inflate attaches the layout to the given
 * parent and binds that parent, so rootView is the parent rather than a new child. bind throws an
 * exception naming the pb id when no such view is found under the given view.
 */
package com.drarirel.veltania.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.drarirel.veltania.appbase.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutRefreshHeaderBinding {

    public final View rootView;

    public final ProgressBar pb;

    public LayoutRefreshHeaderBinding(View rootView, ProgressBar pb) {
        this.rootView = rootView;
        this.pb = pb;
    }

    public static LayoutRefreshHeaderBinding bind(View view) {
        int id = R.id.pb;
        // The cast throws ClassCastException if a view with this id exists but is not a
        // ProgressBar.
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            return new LayoutRefreshHeaderBinding(view, progressBar);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutRefreshHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_refresh_header, viewGroup);
        return bind(viewGroup);
    }
}
