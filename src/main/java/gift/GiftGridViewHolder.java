/*
 * Shows one GiftPage as a four-column grid of gifts inside the RecyclerView it is given, which
 * becomes this holder's item view. The constructor sets up the GiftListAdapter and grid layout
 * once. bind then swaps in the page's gift list, and a tap on a cell becomes an onGiftSelected
 * call.
 */
package gift;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import gift.GiftPage;
import holder.BaseViewHolder;

public final class GiftGridViewHolder extends BaseViewHolder<GiftPage> {
    public final GiftListAdapter adapter;

    public GiftGridViewHolder(RecyclerView rv, OnGiftClickListener listener) {
        super(rv);
        Intrinsics.checkNotNullParameter(rv, "rv");
        adapter = new GiftListAdapter();
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
        rv.setAdapter(adapter);

        rv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv.setVerticalScrollBarEnabled(false);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            GiftInfo item = adapter.getItem(position);
            // A position with no gift is ignored, and with a null listener taps do nothing.
            if(item == null) {
                return;
            }
            if (listener != null) {
                listener.onGiftSelected(item);
            }
        });
    }

    @Override
    public void bind(GiftPage item) {
        // A null page or null gift list empties the grid, so a recycled holder never keeps the
        // previous page's gifts.
        List<GiftInfo> gifts = item != null ? item.getGifts() : null;
        adapter.setNewData(gifts != null ? gifts : new ArrayList<>());
    }
}
