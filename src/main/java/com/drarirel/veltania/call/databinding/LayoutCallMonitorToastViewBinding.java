/*
 * Inflates the monitor toast layout into a given parent and binds its single text view, tvToast,
 * throwing at once if that view is absent.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallMonitorToastViewBinding {
    public final View rootView;
    public final FMTextView tvToast;

    public LayoutCallMonitorToastViewBinding(View rootView, FMTextView tvToast) {
        this.rootView = rootView;
        this.tvToast = tvToast;
    }

    public static LayoutCallMonitorToastViewBinding bind(View rootView) {
        // With only one view there is no chain, so the id constant is used directly for the lookup
        // and, on failure, for the exception message.
        FMTextView tvToast = (FMTextView) ViewBindings.findChildViewById(rootView, R.id.tvToast);
        if (tvToast == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvToast)));
        }
        return new LayoutCallMonitorToastViewBinding(rootView, tvToast);
    }

    public static LayoutCallMonitorToastViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The views are attached to parent, which also becomes rootView.
        inflater.inflate(R.layout.layout_call_monitor_toast_view, parent);
        return bind(parent);
    }
}
