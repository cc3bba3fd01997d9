/*
 * Horizontal strip offering two diamond goods and a "more" entry: the constructors inflate the
 * strip's binding into this layout, and setDiamondGoodsList shows the strip and hands its two item
 * views and the "more" view to the base class's bindGoods.
 */
package com.drarirel.veltania.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.call.databinding.LayoutCallDiamondGoodsHorizontalBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import views.ViewUtils;

public final class CallDiamondGoodsHorizontalLayout extends BaseCallDiamondGoodsLayout {

    /**
     * Holds the views inflated by the constructors; setDiamondGoodsList reads the item and "more"
     * views from whichever binding is set here, so replacing it through setVb redirects later
     * binds.
     */
    public LayoutCallDiamondGoodsHorizontalBinding binding;

    @Override
    public void setDiamondGoodsList(List<DiamondGoods> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Fewer than two goods returns before anything changes: the strip keeps its current
        // visibility, and its items keep any earlier goods and listeners.
        if (list.size() < 2) {
            return;
        }
        // Shown only once there are enough goods; goods after the second are ignored by bindGoods.
        ViewUtils.show(this);

        CallDiamondGoodsItemLayout layoutGoods1 = this.binding.layoutGoods1;
        Intrinsics.checkNotNullExpressionValue(layoutGoods1, "vb.layoutGoods1");
        CallDiamondGoodsItemLayout layoutGoods2 = this.binding.layoutGoods2;
        Intrinsics.checkNotNullExpressionValue(layoutGoods2, "vb.layoutGoods2");
        LinearLayout layoutMore = this.binding.layoutMore;
        Intrinsics.checkNotNullExpressionValue(layoutMore, "vb.layoutMore");
        // bindGoods also wires the "more" click, which reaches the listener only if one has been
        // set.
        this.bindGoods(list, layoutGoods1, layoutGoods2, layoutMore);
    }

    public CallDiamondGoodsHorizontalLayout(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        // Passing this as the parent puts the inflated views inside this layout.
        LayoutCallDiamondGoodsHorizontalBinding binding = LayoutCallDiamondGoodsHorizontalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        // Set after inflation; each constructor repeats the same steps, so every creation path
        // ends with a binding and side-by-side children.
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public final LayoutCallDiamondGoodsHorizontalBinding getVb() {
        return this.binding;
    }

    public final void setVb(LayoutCallDiamondGoodsHorizontalBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public CallDiamondGoodsHorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsHorizontalBinding binding = LayoutCallDiamondGoodsHorizontalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }

    public CallDiamondGoodsHorizontalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(context)");
        LayoutCallDiamondGoodsHorizontalBinding binding = LayoutCallDiamondGoodsHorizontalBinding.inflate(layoutInflater, this);
        Intrinsics.checkNotNullExpressionValue(binding, "viewBindingInflate(Layou…alBinding::inflate, this)");
        this.binding = binding;
        this.setOrientation(LinearLayout.HORIZONTAL);
    }
}
