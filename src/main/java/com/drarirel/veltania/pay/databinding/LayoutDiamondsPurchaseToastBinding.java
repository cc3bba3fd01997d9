package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.veltania.pay.R;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the single text view of layout_diamonds_purchase_toast. Binding fails only when
 * R.id.tvToast is absent.
 */
public final class LayoutDiamondsPurchaseToastBinding {

    public final View rootView;

    public final TextView toastText;

    public LayoutDiamondsPurchaseToastBinding(View view, TextView textView) {
        this.rootView = view;
        this.toastText = textView;
    }

    public static LayoutDiamondsPurchaseToastBinding bind(View view) {
        int viewId = R.id.tvToast;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, viewId);
        if (textView != null) {
            return new LayoutDiamondsPurchaseToastBinding(view, textView);
        }
        // Only reached when the lookup returns null. The resource name of R.id.tvToast is appended
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * A null parent fails the requireNonNull check before any inflation. Otherwise the layout
     * joins the parent, and the parent becomes rootView.
     */
    public static LayoutDiamondsPurchaseToastBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_diamonds_purchase_toast, viewGroup);
        return bind(viewGroup);
    }
}
