/*
 * Binds a goods item layout made of a selection tag icon, a content frame, and fee and tag texts.
 * bind checks R.id.ivSelectTag, R.id.layoutContent, R.id.tvFee and R.id.tvTag in that order and
 * builds the binding once all four are present. inflate takes layout_first_recharge_goods_item,
 * attaches it to the supplied parent and binds the parent, so rootView refers to that parent.
 */
package com.drarirel.veltania.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.veltania.pay.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public final class LayoutGarteViaGoodsItemBinding {

    public final View rootView;

    public final FrameLayout contentLayout;

    public final FMTextView feeText;

    public final FMImageView selectTagIcon;

    public final FMTextView tagText;

    /**
     * The icon comes second in the argument list although rootView, contentLayout and feeText are
     * declared before it in the class. Callers must follow this parameter order, not the field
     * order.
     */
    public LayoutGarteViaGoodsItemBinding(View view, FMImageView selectTagIcon, FrameLayout frameLayout, FMTextView feeText, FMTextView tagText) {
        this.rootView = view;
        this.selectTagIcon = selectTagIcon;
        this.contentLayout = frameLayout;
        this.feeText = feeText;
        this.tagText = tagText;
    }

    public static LayoutGarteViaGoodsItemBinding bind(View view) {
        int viewId = R.id.ivSelectTag;
        FMImageView selectTagIcon = (FMImageView) ViewBindings.findChildViewById(view, viewId);
        if (selectTagIcon != null) {
            viewId = R.id.layoutContent;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (frameLayout != null) {
                viewId = R.id.tvFee;
                FMTextView feeText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                if (feeText != null) {
                    viewId = R.id.tvTag;
                    FMTextView tagText = (FMTextView) ViewBindings.findChildViewById(view, viewId);
                    if (tagText != null) {
                        return new LayoutGarteViaGoodsItemBinding(view, selectTagIcon, frameLayout, feeText, tagText);
                    }
                }
            }
        }
        // For example, if only R.id.tvFee is missing, viewId was last set to it, so the message
        // names tvFee's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public static LayoutGarteViaGoodsItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.layout_first_recharge_goods_item, viewGroup);
        return bind(viewGroup);
    }
}
