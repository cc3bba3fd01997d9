/*
 * Inflates the horizontal diamond goods layout into a given parent and exposes typed references to
 * its two goods item views and the more container. inflate attaches the layout's views to the
 * parent and then calls bind on that parent, so rootView is the parent itself, not a separate
 * inflated root.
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

public final class LayoutCallDiamondGoodsHorizontalBinding {
    public final View rootView;
    public final CallDiamondGoodsItemLayout layoutGoods1;
    public final CallDiamondGoodsItemLayout layoutGoods2;
    public final LinearLayout layoutMore;

    public LayoutCallDiamondGoodsHorizontalBinding(View rootView, CallDiamondGoodsItemLayout layoutGoods1, CallDiamondGoodsItemLayout layoutGoods2, LinearLayout layoutMore) {
        this.rootView = rootView;
        this.layoutGoods1 = layoutGoods1;
        this.layoutGoods2 = layoutGoods2;
        this.layoutMore = layoutMore;
    }

    public static LayoutCallDiamondGoodsHorizontalBinding bind(View rootView) {
        int id = R.id.layoutGoods1;
        // The id variable is reassigned before each lookup, so if the chain stops it still holds
        // the id that came back null. For example, with layoutGoods1 found but layoutGoods2
        // missing, the exception names layoutGoods2.
        CallDiamondGoodsItemLayout layoutGoods1 = (CallDiamondGoodsItemLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutGoods1 != null) {
            id = R.id.layoutGoods2;
            CallDiamondGoodsItemLayout layoutGoods2 = (CallDiamondGoodsItemLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutGoods2 != null) {
                id = R.id.layoutMore;
                LinearLayout layoutMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (layoutMore != null) {
                    return new LayoutCallDiamondGoodsHorizontalBinding(rootView, layoutGoods1, layoutGoods2, layoutMore);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static LayoutCallDiamondGoodsHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Parent must be non-null, because the inflated views are attached to it and it becomes
        // rootView.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_call_diamond_goods_horizontal, parent);
        return bind(parent);
    }
}
