/*
 * Gives typed access to the agreement checkbox, its range view, the confirm button and the
 * agreement text of layout_diamonds_purchase_button. bind looks the four ids up one after another,
 * each only after the previous one was found, and either returns a complete binding or throws for
 * the first absent id. inflate adds the layout to the given parent and binds against that parent,
 * so rootView is the parent itself.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiamondsPurchaseButtonBinding {

    public final CheckBox agreementCheckBox;

    public final View agreementRangeView;

    public final FMTextView confirmButton;

    public final FMTextView purchaseAgreementText;

    public final View rootView;

    /**
     * Arguments must follow bind's lookup order: checkbox, range view, confirm text, agreement
     * text. All are stored without null checks, so direct callers must pass views that were
     * actually found.
     */
    public LayoutDiamondsPurchaseButtonBinding(View view, CheckBox checkBox, View view2, FMTextView confirmText, FMTextView agreementText) {
        this.rootView = view;
        this.agreementCheckBox = checkBox;
        this.agreementRangeView = view2;
        this.confirmButton = confirmText;
        this.purchaseAgreementText = agreementText;
    }

    public static LayoutDiamondsPurchaseButtonBinding bind(View view) {
        int viewId = R.id.cbAgreement;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, viewId);
        if (checkBox != null) {
            viewId = R.id.cbAgreementRange;
            // No cast here, so any view type under R.id.cbAgreementRange is accepted. Only its
            // absence stops binding.
            View rangeView = ViewBindings.findChildViewById(view, viewId);
            if (rangeView != null) {
                viewId = R.id.tvBtnConfirm;
                FMTextView confirmText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                if (confirmText != null) {
                    viewId = R.id.tvPurchaseAgreement;
                    FMTextView agreementText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                    if (agreementText != null) {
                        return new LayoutDiamondsPurchaseButtonBinding(view, checkBox, rangeView, confirmText, agreementText);
                    }
                }
            }
        }
        // A view found under the right id but of another type fails its cast earlier with a
        // ClassCastException and never reaches this line.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutDiamondsPurchaseButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_diamonds_purchase_button, viewGroup);
        return bind(viewGroup);
    }
}
