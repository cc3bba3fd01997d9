/*
 * Vertical column offering two diamond goods and a "more" entry, built like the horizontal strip:
 * each constructor inflates the column's binding into this layout, and setDiamondGoodsList makes
 * it visible and passes its two item views and "more" view to bindGoods in the base class.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.call.databinding.LayoutCallDiamondGoodsVerticalBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import views.ViewUtils;

public final class CallDiamondGoodsVerticalLayout extends BaseCallDiamondGoodsLayout {

    /**
     * Source of the item and "more" views for every bind; swapping it with setVb sends later binds
     * to the new binding's views.
     */
    public LayoutCallDiamondGoodsVerticalBinding binding;

    @Override
    public void setDiamondGoodsList(List<DiamondGoods> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A list with fewer than two goods changes nothing: visibility, bound goods and listeners
        // all stay as they were.
        if (list.size() < 2) {
            return;
        }

        // Becomes visible only with at least two goods; goods past the second get no item view.
        ViewUtils.show(this);
        CallDiamondGoodsItemLayout layoutGoods1 = this.binding.layoutGoods1;
        Intrinsics.checkNotNullExpressionValue(layoutGoods1, "vb.layoutGoods1");
        CallDiamondGoodsItemLayout layoutGoods2 = this.binding.layoutGoods2;
        Intrinsics.checkNotNullExpressionValue(layoutGoods2, "vb.layoutGoods2");
        LinearLayout layoutMore = this.binding.layoutMore;
        Intrinsics.checkNotNullExpressionValue(layoutMore, "vb.layoutMore");
        // The "more" click is wired here too and reaches the listener only if one is set at click
        // time.
        this.bindGoods(list, layoutGoods1, layoutGoods2, layoutMore);
    }

    public CallDiamondGoodsVerticalLayout(Context context) {
        super(context);

        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // Inflating with this as the parent places the column's views inside this layout.
        LayoutCallDiamondGoodsVerticalBinding binding = LayoutCallDiamondGoodsVerticalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        // Children are stacked top to bottom; every constructor repeats the inflate-then-orient
        // steps, so each creation path holds a binding.
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public final LayoutCallDiamondGoodsVerticalBinding getVb() {
        return this.binding;
    }

    public final void setVb(LayoutCallDiamondGoodsVerticalBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public CallDiamondGoodsVerticalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsVerticalBinding binding = LayoutCallDiamondGoodsVerticalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        this.setOrientation(LinearLayout.VERTICAL);
    }

    public CallDiamondGoodsVerticalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsVerticalBinding binding = LayoutCallDiamondGoodsVerticalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        this.setOrientation(LinearLayout.VERTICAL);
    }
}
