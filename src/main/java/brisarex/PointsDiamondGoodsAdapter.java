/*
 * Shows diamond goods and tracks at most one selected item, starting from an empty list.
 * setSelectedGoods stores the choice and redraws every row. bindItem fills each row and marks it
 * selected when its goods equals the stored one.
 */
package brisarex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.databinding.AdapterPointsDiamondGoodsItemBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import goods.PointsDiamondGoods;

import java.util.ArrayList;

public final class PointsDiamondGoodsAdapter extends BaseListAdapter<PointsDiamondGoods, PointsDiamondGoodsViewHolder> {
    public PointsDiamondGoods selectedGoods;

    @Override
    public void bindItem(PointsDiamondGoodsViewHolder holder, PointsDiamondGoods goods) {
        if (holder != null && goods != null) {
            holder.bind(goods);
            // The match uses a null-safe equals on the whole object, so it depends on
            // PointsDiamondGoods.equals; while selectedGoods is null, no non-null goods matches.
            holder.setSelectedState(Intrinsics.areEqual(goods, this.selectedGoods));
        }
    }

    public final PointsDiamondGoods getSelectedGoods() {
        return this.selectedGoods;
    }

    public PointsDiamondGoodsAdapter() {
        super(new ArrayList());
    }

    @Override
    public PointsDiamondGoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AdapterPointsDiamondGoodsItemBinding binding = AdapterPointsDiamondGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PointsDiamondGoodsViewHolder(binding);
    }

    public final void setSelectedGoods(PointsDiamondGoods goods) {
        this.selectedGoods = goods;
        // A full refresh lets both the previously selected row and the new one rebind their
        // selected state.
        notifyDataSetChanged();
    }
}
