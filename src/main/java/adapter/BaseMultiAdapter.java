package adapter;

import androidx.annotation.NonNull;

import app.tree.MultiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A BaseQuickAdapter whose row type is each item's {@link MultiItem#getItemType()}. Rows that are
 * holder.BaseViewHolder are told when they are attached, detached and recycled.
 */
public abstract class BaseMultiAdapter<T extends MultiItem, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public BaseMultiAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected int getDefItemViewType(int position) {
        T item = getItem(position);
        return item == null ? 0 : item.getItemType();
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
