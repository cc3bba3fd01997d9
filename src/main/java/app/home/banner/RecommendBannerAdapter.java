/*
 * Feeds the recommend header's banner. Each page is an inflated item layout whose image view loads
 * the banner image, and a tap on it hands a non-empty jump URL to Router. Holders keep their
 * binding, so binding a page needs no view lookups.
 */
package app.home.banner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.home.databinding.AdapterRecommendBannerItemBinding;
import com.youth.banner.adapter.BannerAdapter;

import app.router.Router;
import banner.AppBannerInfo;
import image.ImageLoader;

/**
 * The recommend header's banner pages: each shows its image, and a tap opens its jump URL.
 */
public final class RecommendBannerAdapter extends BannerAdapter<AppBannerInfo, RecommendBannerAdapter.Holder> {

    public RecommendBannerAdapter() {
        super(null);
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        return new Holder(AdapterRecommendBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindView(Holder holder, AppBannerInfo data, int position, int size) {
        ImageLoader.loadImage(holder.binding.photo, data.getImage(), com.drarirel.veltania.home.R.drawable.shape_image_default_bg);
        // This listener is set again on every bind and replaces the old one, so a reused holder
        // opens the URL of the page it now shows.
        holder.itemView.setOnClickListener(v -> {
            String url = data.getJumpUrl();
            // A null or empty jump URL makes the tap do nothing.
            if (url != null && !url.isEmpty()) {
                Router.route$default(Router.INSTANCE, url, null, 0, 6, null);
            }
        });
    }

    /** One banner page. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final AdapterRecommendBannerItemBinding binding;

        Holder(AdapterRecommendBannerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
