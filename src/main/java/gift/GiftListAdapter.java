/*
 * Supplies the cells of a gift grid: each GiftInfo is shown by a GiftListItemViewHolder built on
 * an inflated item binding, and convert hands the item to that holder's bind.
 */
package gift;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.mix.databinding.AdapterGiftListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class GiftListAdapter extends BaseQuickAdapter<GiftInfo, GiftListItemViewHolder> {
    public GiftListAdapter() {
        // Starts with an empty list; GiftGridViewHolder fills it through setNewData.
        super(new ArrayList());
    }

    @Override
    public void convert(GiftListItemViewHolder viewHolder, GiftInfo item) {
        if (viewHolder != null) {
            viewHolder.bind(item);
        }
    }

    @Override
    public GiftListItemViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated against the parent but not attached (false), so the RecyclerView
        // adds it itself while the parent's layout params still apply.
        AdapterGiftListItemBinding giftListItemBinding = AdapterGiftListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(giftListItemBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new GiftListItemViewHolder(giftListItemBinding);
    }
}
