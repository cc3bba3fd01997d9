/*
 * Lists purchasable diamond goods and reward entries, and marks the item whose goods match
 * selectedGoods as selected. onCreateDefViewHolder picks a holder by view type. convert sets each
 * item's selected flag and then lets the holder bind it. setSelectedGoods triggers a full rebind,
 * so the flag is worked out again for every row.
 */
package app.ralrevan;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.pay.databinding.AdapterDiamondGoodsItemBinding;
import com.drarirel.veltania.pay.databinding.AdapterDiamondRewardListBinding;

import app.purchase.PurchaseGoodsData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Objects;

public final class DiamondGoodsAdapter
        extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<PurchaseGoodsData, BaseViewHolder<PurchaseGoodsData>> {

    public DiamondGoods selectedGoods;
    public Function1<? super PurchaseGoodsData, Unit> onItemClickListener;

    public DiamondGoodsAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public BaseViewHolder<PurchaseGoodsData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<PurchaseGoodsData> ret;
        // View type 0 gets a goods cell; every other type gets a reward-list holder.
        if (viewType == 0) {
            AdapterDiamondGoodsItemBinding vb = AdapterDiamondGoodsItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false
            );
            ret = new DiamondGoodsViewHolder(vb);
        } else {
            AdapterDiamondRewardListBinding vb = AdapterDiamondRewardListBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false
            );
            // The listener is handed to the holder when it is created, so setOnItemClickListener
            // must be called before holders exist. A later change does not reach reward holders
            // that already exist.
            ret = new DiamondRewardViewHolder(vb);
            ((DiamondRewardViewHolder)ret).setOnItemClickListener(onItemClickListener);
        }

        return ret;
    }

    public final void setOnItemClickListener(
            Function1<? super PurchaseGoodsData, Unit> onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }

    public final void setSelectedGoods(DiamondGoods selectedGoods) {
        this.selectedGoods = selectedGoods;
        // notifyDataSetChanged rebinds every row, so both the old and the new selection redraw.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder<PurchaseGoodsData> holder, PurchaseGoodsData item) {
        // Selection compares DiamondGoods by equality. When selectedGoods is null, only items
        // whose goods are also null match.
        item.setSelected(Objects.equals(item.getDiamondGoods(), selectedGoods));
        holder.bind(item);
    }

    public final DiamondGoods getSelectedGoods() {
        return selectedGoods;
    }
}
