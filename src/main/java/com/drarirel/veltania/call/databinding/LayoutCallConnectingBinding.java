/*
 * Wraps the layout_call_connecting layout, whose only required child is a ViewStub, so the
 * connecting content can be inflated later on demand. inflate adds the layout's views into a
 * non-null parent and binds against that parent. bind works on any container that holds the stub,
 * and it throws with the stub's id name if the stub is absent.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.drarirel.veltania.call.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallConnectingBinding {
    @NonNull
    public final View rootView;

    /**
     * Holds the stub as found at bind time. ViewStub.inflate replaces the stub in the hierarchy
     * with the inflated view, so a fresh bind on the same container afterwards finds this id only
     * if the inflated view carries it.
     */
    @NonNull
    public final ViewStub vsCallConnectingLayout;

    public LayoutCallConnectingBinding(@NonNull View rootView,
            @NonNull ViewStub vsCallConnectingLayout) {
        this.rootView = rootView;
        this.vsCallConnectingLayout = vsCallConnectingLayout;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCallConnectingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.layout_call_connecting, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutCallConnectingBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.vsCallConnectingLayout;
            ViewStub vsCallConnectingLayout = ViewBindings.findChildViewById(rootView, id);
            if (vsCallConnectingLayout == null) {
                break missingId;
            }

            return new LayoutCallConnectingBinding(rootView, vsCallConnectingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
