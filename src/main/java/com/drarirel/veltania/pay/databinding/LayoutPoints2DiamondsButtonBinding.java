/*
 * Binds layout_points_2_diamonds_button, exposing its confirm button and current-points text. bind
 * finds R.id.tvBtnConfirm first and R.id.tvCurrPoints second and returns a binding only if both
 * exist. Otherwise the NullPointerException names the first one missing. inflate attaches the
 * layout to the supplied parent and binds that parent.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the confirm button and the current-points text of layout_points_2_diamonds_button.
 * R.id.tvBtnConfirm is the same id used in LayoutDiamondsPurchaseButtonBinding.
 */
public final class LayoutPoints2DiamondsButtonBinding {

    public final FMTextView confirmButton;

    public final FMTextView currPointsText;

    public final View rootView;

    public LayoutPoints2DiamondsButtonBinding(View view, FMTextView confirmButton, FMTextView currPointsText) {
        this.rootView = view;
        this.confirmButton = confirmButton;
        this.currPointsText = currPointsText;
    }

    public static LayoutPoints2DiamondsButtonBinding bind(View view) {
        int viewId = R.id.tvBtnConfirm;
        FMTextView confirmButton = (FMTextView) ViewBindings.findChildViewById(view, viewId);
        if (confirmButton != null) {
            viewId = R.id.tvCurrPoints;
            FMTextView currPointsText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
            if (currPointsText != null) {
                return new LayoutPoints2DiamondsButtonBinding(view, confirmButton, currPointsText);
            }
        }
        // If both views are absent, the lookup stops at R.id.tvBtnConfirm, so only that id is
        // named and tvCurrPoints is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutPoints2DiamondsButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent stops here with the message "parent" before any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_points_2_diamonds_button, viewGroup);
        return bind(viewGroup);
    }
}
