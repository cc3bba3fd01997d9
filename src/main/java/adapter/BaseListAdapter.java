package adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.tree.MultiItem;

/**
 * A single-list adapter on BaseQuickAdapter: subclasses make the rows in
 * {@link #createItemViewHolder} (by the row type, a {@link MultiItem}'s item type) and fill them
 * in {@link #bindItem}. Rows that are
 * holder.BaseViewHolder are told when they are attached, detached and recycled.
 */
public abstract class BaseListAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseListAdapter(List<T> data) {
        super(data);
    }

    public abstract VH createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItem(VH holder, T item);

    @Override
    protected VH onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item instanceof MultiItem ? ((MultiItem) item).getItemType() : super.getDefItemViewType(position);
    }

    @Override
    protected void convert(VH helper, T item) {
        bindItem(helper, item);
    }

    /** Rebinds the row at position when it is one of the list's items. */
    public void notifyItemSafely(int position) {
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position + getHeaderLayoutCount());
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        RowLifecycle.attached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        RowLifecycle.detached(holder);
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        super.onViewRecycled(holder);
        RowLifecycle.recycled(holder);
    }
}
