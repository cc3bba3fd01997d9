package holder;

import android.view.View;

/**
 * A list row that shows one item of type T. The list adapters call {@link #bind} with the row's
 * item and tell the row when it is attached to, detached from or recycled by its RecyclerView.
 */
public abstract class BaseViewHolder<T> extends com.chad.library.adapter.base.BaseViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    /** Shows item in this row. */
    public abstract void bind(T item);

    /** The row's view was attached to the window. */
    public void onAttachedToWindow() {
    }

    /** The row's view was detached from the window. */
    public void onDetachedFromWindow() {
    }

    /** The row is about to be reused for another item. */
    public void onRecycled() {
    }

    /** The row became visible to the user. */
    public void onVisible() {
    }

    /** The row stopped being visible to the user. */
    public void onHidden() {
    }
}
