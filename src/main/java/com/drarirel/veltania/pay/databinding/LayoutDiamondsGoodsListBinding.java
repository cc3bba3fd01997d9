/*
 * Wraps the views of layout_diamonds_goods_list and exposes its banner layout and recycler view as
 * typed fields. inflate attaches the layout to a caller-supplied parent and then runs bind on that
 * parent, so bind does all the lookups. bind searches for each required id in a fixed order and
 * returns a binding only when every view is found.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.diamondpurchase.widget.DiamondsPurchaseBannerLayout;
import com.dorrolia.baseui.widget.FMRecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutDiamondsGoodsListBinding {

    public final DiamondsPurchaseBannerLayout layoutBanner;

    public final FMRecyclerView mRv;

    public final View rootView;

    public LayoutDiamondsGoodsListBinding(View view, DiamondsPurchaseBannerLayout diamondsPurchaseBannerLayout, FMRecyclerView recyclerView) {
        this.rootView = view;
        this.layoutBanner = diamondsPurchaseBannerLayout;
        this.mRv = recyclerView;
    }

    public static LayoutDiamondsGoodsListBinding bind(View view) {
        // viewId always holds the id most recently looked up, so the throw below names whichever
        // view was missing first. For example, it names R.id.mRv when the banner exists but the
        // list does not.
        int viewId = R.id.layoutBanner;
        DiamondsPurchaseBannerLayout diamondsPurchaseBannerLayout = (DiamondsPurchaseBannerLayout) ViewBindings.findChildViewById(view, viewId);
        if (diamondsPurchaseBannerLayout != null) {
            viewId = R.id.mRv;
            FMRecyclerView recyclerView = (FMRecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (recyclerView != null) {
                return new LayoutDiamondsGoodsListBinding(view, diamondsPurchaseBannerLayout, recyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutDiamondsGoodsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // A null parent stops here with the message "parent" before any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_diamonds_goods_list, viewGroup);
        return bind(viewGroup);
    }
}
