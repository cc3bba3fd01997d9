/*
 * Lists moments, building each row as a MomentItemLayout set up with the adapter's compact mode,
 * listener and showActions flag. Binding hands each moment to MomentViewHolder.
 */
package app.moment.list2;

import android.content.Context;
import android.view.ViewGroup;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.ui.MomentItemLayout;

import java.util.ArrayList;

import adapter.BaseListAdapter;

public final class MomentListAdapter extends BaseListAdapter<Moment, MomentViewHolder> {
    public final boolean showActions;
    public final boolean compactMode;
    public final MomentItemLayout.MomentItemListener listener;

    public MomentListAdapter(boolean showActions, boolean compactMode, MomentItemLayout.MomentItemListener listener) {
        // Starts empty; the base class holds the list that later loads fill.
        super(new ArrayList<>());
        this.showActions = showActions;
        this.compactMode = compactMode;
        this.listener = listener;
    }
    @Override
    public MomentViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        MomentItemLayout layout = new MomentItemLayout(ctx, compactMode);
        layout.setMListener(listener);
        // showActions is passed unchanged to setHideChatButton.
        layout.setHideChatButton(showActions);
        return new MomentViewHolder(layout);
    }

    @Override
    public void bindItem(MomentViewHolder vh, Moment item) {
        vh.bind(item);
    }

    @Override
    public void notifyItemSafely(int position) {
        // Positions at or past the item count are dropped instead of reaching the base notify.
        // With 4 items, for example, position 4 does nothing.
        if (position < getItemCount()) {
            super.notifyItemSafely(position);
        }
    }
}
