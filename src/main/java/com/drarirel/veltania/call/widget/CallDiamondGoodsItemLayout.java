/*
 * Shows one diamond-goods offer as a centred vertical stack: the constructors inflate its binding
 * into this layout, and setGoods writes the offer's count and price into the bound text views. The
 * base goods layout calls setGoods while binding and sets the click listener on this view.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.call.databinding.LayoutCallDiamondGoodsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import app.system.NumberFormatUtil;

public final class CallDiamondGoodsItemLayout extends LinearLayout {

    /**
     * Text views that setGoods writes to; setVb can swap it, after which setGoods updates the new
     * binding's views instead.
     */
    public LayoutCallDiamondGoodsItemBinding binding;

    public final void setGoods(DiamondGoods diamondGoods) {
        // The Kotlin null check throws at once when no goods are passed, before any text changes.
        Intrinsics.checkNotNullParameter(diamondGoods, "diamondGoods");
        // The number shown is getUnits() + getGive() turned into text.
        this.binding.tvNum.setText(String.valueOf(diamondGoods.getUnits() + diamondGoods.getGive()));
        // getFee() is divided by 100 as a float before formatting, so a fee of 499 becomes 4.99;
        // the formatted result goes through String.valueOf before being set.
        this.binding.tvPrice.setText(String.valueOf(NumberFormatUtil.INSTANCE.formatNumber((float)diamondGoods.getFee() / 100.0F)));
    }

    public CallDiamondGoodsItemLayout(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // Inflated with this as the parent so the item views end up inside this layout.
        LayoutCallDiamondGoodsItemBinding binding = LayoutCallDiamondGoodsItemBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…emBinding::inflate, this)");
        this.binding = binding;
        // Centred vertical stacking is applied in each constructor, after inflation.
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public final LayoutCallDiamondGoodsItemBinding getVb() {
        return this.binding;
    }

    public final void setVb(LayoutCallDiamondGoodsItemBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public CallDiamondGoodsItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsItemBinding binding = LayoutCallDiamondGoodsItemBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…emBinding::inflate, this)");
        this.binding = binding;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public CallDiamondGoodsItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsItemBinding binding = LayoutCallDiamondGoodsItemBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…emBinding::inflate, this)");
        this.binding = binding;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
