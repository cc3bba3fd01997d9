/*
 * Shows points goods with at most one selected item, starting from an empty list. Unlike the
 * diamond list, a row counts as selected when its goods id equals the stored goods' id. So a
 * different object with the same id still appears selected after the list is reloaded.
 */
package brisarex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.databinding.AdapterPointsGoodsItemBinding;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoods;

import kotlin.jvm.internal.Intrinsics;

import adapter.BaseListAdapter;

import java.util.ArrayList;

public final class PointsGoodsAdapter extends BaseListAdapter<PointsGoods, PointsGoodsViewHolder> {
    public PointsGoods selectedGoods;

    @Override
    public void bindItem(PointsGoodsViewHolder pointsGoodsViewHolder, PointsGoods pointsGoods) {
        if (pointsGoodsViewHolder != null && pointsGoods != null) {
            pointsGoodsViewHolder.bind(pointsGoods);
            String goodsId = pointsGoods.getGoodsId();
            PointsGoods selected = this.selectedGoods;
            // With no selection, the id is compared against null, so only an item whose goodsId is
            // itself null would match.
            pointsGoodsViewHolder.setSelectedState(Intrinsics.areEqual(goodsId, selected == null ? null : selected.getGoodsId()));
        }
    }

    public final PointsGoods getSelectedGoods() {
        return this.selectedGoods;
    }

    public PointsGoodsAdapter() {
        super(new ArrayList());
    }

    @Override
    public PointsGoodsViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        AdapterPointsGoodsItemBinding binding = AdapterPointsGoodsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PointsGoodsViewHolder(binding);
    }

    public final void setSelectedGoods(PointsGoods pointsGoods) {
        this.selectedGoods = pointsGoods;
        // Every row rebinds, so the old selection is cleared and the new one is marked in a single
        // pass.
        notifyDataSetChanged();
    }
}
