/*
 * A goods card view that inflates its item layout into itself and fills it from a DiamondGoods
 * through bindGoods. Each constructor repeats the same inflation, so the binding exists whichever
 * way the view is created, in code or from XML, before bindGoods is called.
 */
package com.drarirel.veltania.pay.garteVia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.LayoutGarteViaGoodsItemBinding;

import app.system.NumberFormatUtil;

public final class GarteViaGoodsLayout extends FrameLayout {

    /**
     * Assigned once in every constructor and exposed to callers, so the item's child views can be
     * reached from outside.
     */
    public final LayoutGarteViaGoodsItemBinding binding;

    public GarteViaGoodsLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaGoodsItemBinding viewBinding = LayoutGarteViaGoodsItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaGoodsItemBinding viewBinding = LayoutGarteViaGoodsItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public GarteViaGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        LayoutGarteViaGoodsItemBinding viewBinding = LayoutGarteViaGoodsItemBinding.inflate(from, this);
        this.binding = viewBinding;
    }

    public final void bindGoods(int position, DiamondGoods diamondGoods) {
        CharSequence tag = diamondGoods.getTag();
        // A null or empty tag hides the label with INVISIBLE rather than GONE, so the label still
        // takes its space and the rest of the card keeps its place.
        if (!(tag != null && tag.length() > 0)) {
            binding.tagText.setVisibility(View.INVISIBLE);
        } else {
            binding.tagText.setVisibility(View.VISIBLE);
            binding.tagText.setText(diamondGoods.getTag());
            // Only the card at position 1 gets the first tag background; every other position,
            // including 0, gets the alternate one.
            if (position == 1) {
                binding.tagText.setBackgroundResource(R.drawable.shape_diamond_purchase_goods_item_tag_bg);
            } else {
                binding.tagText.setBackgroundResource(R.drawable.shape_diamond_purchase_goods_item_tag_bg1);
            }
        }
        // The fee is divided by 100 before formatting, so a fee of 600 becomes 6.0 and is shown
        // after a ¥ sign.
        binding.feeText.setText("¥" + NumberFormatUtil.INSTANCE.formatNumber(diamondGoods.getFee() / 100.0f));
    }
}
