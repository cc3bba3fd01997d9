package app.usersearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.home.api.RecommendData;
import com.drarirel.veltania.home.databinding.AdapterUserSearchListItemBinding;

import java.util.ArrayList;

public final class UserSearchAdapter extends oi.b_2<RecommendData, UserSearchViewHolder> {

    public UserSearchAdapter() {
        super(new ArrayList<>());
    }

    @Override
    public void s(UserSearchViewHolder holder, RecommendData item) {
        // A null holder or item is left unbound.
        if (holder != null && item != null) {
            holder.bindItem(item);
        }
    }

    @Override
    public UserSearchViewHolder Z(ViewGroup parent, int viewType) {
        // Every view type gets the same item layout.
        AdapterUserSearchListItemBinding vb = AdapterUserSearchListItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false
        );
        return new UserSearchViewHolder(vb);
    }
}
