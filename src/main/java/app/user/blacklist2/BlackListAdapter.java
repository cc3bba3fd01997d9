/*
 * Adapter that lists UserInfo rows. It inflates AdapterBlackListItemBinding views, wraps each in a
 * BlackListViewHolder, and passes each item to the holder's bind.
 */
package app.user.blacklist2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.user.databinding.AdapterBlackListItemBinding;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class BlackListAdapter extends BaseQuickAdapter<UserInfo, BlackListViewHolder> {
    public BlackListAdapter() {
        // Starts with an empty list, so rows appear only once data reaches the base adapter.
        super(new ArrayList());
    }

    @Override
    protected BlackListViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Rows only: the load-more footer stays the base adapter's. attachToRoot is false because
        // the RecyclerView attaches the row itself.
        AdapterBlackListItemBinding binding = AdapterBlackListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BlackListViewHolder(binding);
    }

    @Override
    public void convert(BlackListViewHolder vh, UserInfo item) {
        // A null holder or a null item skips binding, and the row keeps whatever it last showed.
        if (vh != null && item != null) {
            vh.bind(item);
        }

    }
}
