package adapter;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Hands RecyclerView's attach, detach and recycle calls on to rows that are holder.BaseViewHolder;
 * a row attached to the window is shown to the user, a detached one no longer.
 */
final class RowLifecycle {
    private RowLifecycle() {
    }

    static void attached(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onAttachedToWindow();
            ((holder.BaseViewHolder<?>) holder).onVisible();
        }
    }

    static void detached(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onDetachedFromWindow();
            ((holder.BaseViewHolder<?>) holder).onHidden();
        }
    }

    static void recycled(BaseViewHolder holder) {
        if (holder instanceof holder.BaseViewHolder) {
            ((holder.BaseViewHolder<?>) holder).onRecycled();
        }
    }
}
