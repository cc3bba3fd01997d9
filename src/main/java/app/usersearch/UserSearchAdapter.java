/*
 * Binds search-result RecommendData rows to UserSearchViewHolder. Each holder is built from an
 * inflated item binding that is not attached to the parent, and convert passes the item on to
 * bind.
 */
package app.usersearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.databinding.AdapterUserSearchListItemBinding;

import java.util.ArrayList;

public final class UserSearchAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<RecommendData, UserSearchViewHolder> {

    public UserSearchAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void convert(UserSearchViewHolder holder, RecommendData item) {
        // A null holder or item is skipped, so the row keeps whatever it showed before.
        if (holder != null && item != null) {
            holder.bind(item);
        }
    }

    @Override
    public UserSearchViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        AdapterUserSearchListItemBinding vb = AdapterUserSearchListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new UserSearchViewHolder(vb);
    }
}
