/*
 * List adapter for intimacy users that starts from an empty list. It inflates each row's view
 * binding into an IntimacyUserViewHolder, which fills the row when bound.
 */
package app.message.intimacy;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.databinding.AdapterIntimacyListItemBinding;
import com.drarirel.veltania.message.intimacy.protocol.IntimacyUserListData;

import adapter.BaseListAdapter;
import holder.BaseViewHolder;

import java.util.ArrayList;

public final class IntimacyUserListAdapter extends BaseListAdapter<IntimacyUserListData, BaseViewHolder<IntimacyUserListData>> {

    public IntimacyUserListAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public BaseViewHolder<IntimacyUserListData> createItemViewHolder(ViewGroup parent, int viewType) {
        AdapterIntimacyListItemBinding binding = AdapterIntimacyListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IntimacyUserViewHolder(binding);
    }

    public final void removeUser(IntimacyUserListData item) {
        // indexOf uses equals, so only the first equal element is removed, and an absent item
        // changes nothing.
        int index = getData().indexOf(item);
        if (index >= 0) {
            remove(index);
        }
    }

    @Override
    public void bindItem(BaseViewHolder<IntimacyUserListData> holder, IntimacyUserListData item) {
        // A null holder or item skips binding, and the row keeps whatever it showed before.
        if (holder != null && item != null) {
            holder.bind(item);
        }
    }
}
