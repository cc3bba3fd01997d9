/*
 * Inflates the vertical diamond goods layout into a given parent and keeps typed references to its
 * two goods item views and the more container. It binds the same three ids as the horizontal
 * binding and differs only in the layout resource that inflate uses.
 */
package com.drarirel.veltania.call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.call.widget.CallDiamondGoodsItemLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutCallDiamondGoodsVerticalBinding {
    public final View rootView;
    public final CallDiamondGoodsItemLayout layoutGoods1;
    public final CallDiamondGoodsItemLayout layoutGoods2;
    public final LinearLayout layoutMore;

    public LayoutCallDiamondGoodsVerticalBinding(View rootView, CallDiamondGoodsItemLayout layoutGoods1, CallDiamondGoodsItemLayout layoutGoods2, LinearLayout layoutMore) {
        this.rootView = rootView;
        this.layoutGoods1 = layoutGoods1;
        this.layoutGoods2 = layoutGoods2;
        this.layoutMore = layoutMore;
    }

    /**
     * Lookups run in field order and stop at the first null. In that case
     * rootView.getResources().getResourceName turns the id still held in id into its full resource
     * name for the exception message.
     */
    public static LayoutCallDiamondGoodsVerticalBinding bind(View rootView) {
        int id = R.id.layoutGoods1;
        CallDiamondGoodsItemLayout layoutGoods1 = (CallDiamondGoodsItemLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutGoods1 != null) {
            id = R.id.layoutGoods2;
            CallDiamondGoodsItemLayout layoutGoods2 = (CallDiamondGoodsItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutGoods2 != null) {
                id = R.id.layoutMore;
                LinearLayout layoutMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutMore != null) {
                    return new LayoutCallDiamondGoodsVerticalBinding(rootView, layoutGoods1, layoutGoods2, layoutMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallDiamondGoodsVerticalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails here with a NullPointerException whose message is parent, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_call_diamond_goods_vertical, parent);
        return bind(parent);
    }
}
