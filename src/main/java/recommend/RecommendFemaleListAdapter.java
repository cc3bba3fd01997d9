/*
 * Turns RecommendFemaleInfo items into carousel pages: onCreateHolder inflates the item binding
 * for each page, and onBindView hands that page's user to the holder's bind.
 */
package recommend;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.mix.databinding.AdapterRecommendFemaleListItemBinding;
import com.youth.banner.adapter.BannerAdapter;

import user.model.RecommendFemaleInfo;

/**
 * The pages of the recommended-girls carousel, one user each.
 */
public final class RecommendFemaleListAdapter extends BannerAdapter<RecommendFemaleInfo, RecommendFemaleListItemViewHolder> {

    public RecommendFemaleListAdapter() {
        // Passes no initial item list to the banner adapter.
        super(null);
    }

    @Override
    public RecommendFemaleListItemViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that the banner's RecyclerView attaches the page
        // itself.
        return new RecommendFemaleListItemViewHolder(
                AdapterRecommendFemaleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(RecommendFemaleListItemViewHolder holder, RecommendFemaleInfo data, int position, int size) {
        holder.bind(data);
    }
}
