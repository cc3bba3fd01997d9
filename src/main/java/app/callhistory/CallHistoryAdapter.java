/*
 * Turns call history items into list rows. Each row gets a CallHistoryViewHolder built over a
 * freshly inflated binding, and binding just hands the item to that holder. The adapter starts
 * with an empty list.
 */
package app.callhistory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.callhistory.protocol.CallHistoryItem;
import com.drarirel.veltania.message.databinding.AdapterCallHistoryListItemBinding;

import java.util.ArrayList;

import adapter.BaseListAdapter;
import holder.BaseViewHolder;

public final class CallHistoryAdapter extends BaseListAdapter<CallHistoryItem, BaseViewHolder<CallHistoryItem>> {

    public CallHistoryAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public BaseViewHolder<CallHistoryItem> createItemViewHolder(ViewGroup parent, int viewType) {
        AdapterCallHistoryListItemBinding binding =
                AdapterCallHistoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallHistoryViewHolder(binding);
    }

    public final void removeItem(CallHistoryItem item) {
        // The lookup depends on the item's equals. An item that is not in the data gives -1 and is
        // ignored, so removing it twice is harmless.
        int indexOf = getData().indexOf(item);
        if (indexOf >= 0) {
            remove(indexOf);
        }
    }

    @Override
    public void bindItem(BaseViewHolder<CallHistoryItem> holder, CallHistoryItem item) {
        // A null holder or item leaves the row as it was instead of failing.
        if (holder == null || item == null) {
            return;
        }
        holder.bind(item);
    }
}
