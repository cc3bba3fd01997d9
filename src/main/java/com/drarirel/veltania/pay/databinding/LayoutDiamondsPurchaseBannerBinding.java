package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.drarirel.veltania.pay.R;
import com.youth.banner.Banner;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the index row and banner of layout_diamonds_purchase_banner. The field indexLayout is
 * bound from R.id.layoutIndex and banner from R.id.vBanner, so the field names do not match the
 * ids.
 */
public final class LayoutDiamondsPurchaseBannerBinding {

    public final Banner banner;

    public final LinearLayout indexLayout;

    public final View rootView;

    public LayoutDiamondsPurchaseBannerBinding(View view, LinearLayout linearLayout, Banner banner) {
        this.rootView = view;
        this.indexLayout = linearLayout;
        this.banner = banner;
    }

    /**
     * The index row is checked before the banner. If both are absent, the message names
     * R.id.layoutIndex only.
     */
    public static LayoutDiamondsPurchaseBannerBinding bind(View view) {
        int viewId = R.id.layoutIndex;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, viewId);
        if (linearLayout != null) {
            viewId = R.id.vBanner;
            Banner banner = (Banner) ViewBindings.findChildViewById(view, viewId);
            if (banner != null) {
                return new LayoutDiamondsPurchaseBannerBinding(view, linearLayout, banner);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * The parent is required because the views are added to it and bind runs on it. A null parent
     * fails before anything is inflated.
     */
    public static LayoutDiamondsPurchaseBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_diamonds_purchase_banner, viewGroup);
        return bind(viewGroup);
    }
}
