/*
 * Outer list adapter in which each GiftPage is shown as its own child RecyclerView in a
 * GiftGridViewHolder, giving one grid of gifts per page. submitList replaces every page and
 * redraws all rows. onBindViewHolder hands the page at that position to the holder's bind.
 */
package gift;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import gift.GiftPage;
import holder.BaseViewHolder;
import dimen.DimenUtil;

public final class GiftPageAdapter extends RecyclerView.Adapter<BaseViewHolder<GiftPage>> {
    public final List<GiftPage> items = new ArrayList();
    public OnGiftClickListener listener;

    public final void submitList(List<GiftPage> listData) {
        Intrinsics.checkNotNullParameter(listData, "listData");
        this.items.clear();
        this.items.addAll(listData);
        notifyDataSetChanged();
    }

    public final void setListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public BaseViewHolder<GiftPage> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Page views are built in code rather than inflated: a full-size RecyclerView with a 5 dp
        // start and end margin.
        RecyclerView rv = new RecyclerView(parent.getContext());
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        layoutParams.setMarginStart(DimenUtil.dp2px(5));
        layoutParams.setMarginEnd(DimenUtil.dp2px(5));
        rv.setLayoutParams(layoutParams);

        // The listener is read when the holder is created, so setListener must run before pages
        // are first laid out for taps to reach it.
        return new GiftGridViewHolder(rv, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<GiftPage> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(items.get(position));
    }
}
