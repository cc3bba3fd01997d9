/*
 * Inflates the diamond goods item layout into a given parent and holds typed references to its
 * price container, number text and price text. bind checks the three views in order and returns a
 * binding only when all three are present, so every field of a binding built by bind is non-null.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.widget.IntimacyTextView;
import com.drarirel.veltania.call.R;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallDiamondGoodsItemBinding {
    public final View rootView;
    public final LinearLayout layoutPrice;
    public final IntimacyTextView tvNum;
    public final FMTextView tvPrice;

    public LayoutCallDiamondGoodsItemBinding(View rootView, LinearLayout layoutPrice, IntimacyTextView tvNum, FMTextView tvPrice) {
        this.rootView = rootView;
        this.layoutPrice = layoutPrice;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
    }

    public static LayoutCallDiamondGoodsItemBinding bind(View rootView) {
        int id = R.id.layoutPrice;
        // A missing view yields null here and ends the chain. A view with this id but of another
        // class fails the cast with ClassCastException instead.
        LinearLayout layoutPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutPrice != null) {
            id = R.id.tvNum;
            IntimacyTextView tvNum = (IntimacyTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNum != null) {
                id = R.id.tvPrice;
                FMTextView tvPrice = (FMTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvPrice != null) {
                    return new LayoutCallDiamondGoodsItemBinding(rootView, layoutPrice, tvNum, tvPrice);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallDiamondGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent the inflated views are attached to it, and the lookups that
        // follow search parent's children.
        inflater.inflate(R.layout.layout_call_diamond_goods_item, parent);
        return bind(parent);
    }
}
