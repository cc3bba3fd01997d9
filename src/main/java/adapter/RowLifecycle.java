package adapter;

import com.chad.library.adapter.base.BaseViewHolder;

/** Hands RecyclerView's attach, detach and recycle calls on to rows that are holder.BaseViewHolder. */
final class RowLifecycle {
    private RowLifecycle() {
    }

    static void attached(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onAttachedToWindow();
        }
    }

    static void detached(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onDetachedFromWindow();
        }
    }

    static void recycled(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onRecycled();
        }
    }
}
