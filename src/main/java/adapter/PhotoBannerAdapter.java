/*
 * Makes one full-size, centre-cropped ImageView page for each photo of the banner. Each page loads
 * its photo's URL with a placeholder. A tap on a page passes the page's position and the tapped
 * view to the photo-wall listener.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;
import com.drarirel.veltania.user.info.widget.UserInfoPhotoWallLayout;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;

import image.ImageLoader;

/**
 * The pages of the profile's photo banner, one photo each; a click on a page goes to the listener
 * with the page's position.
 */
public final class PhotoBannerAdapter extends BannerAdapter<UserPhotoData, PhotoBannerAdapter.Holder> {
    /**
     * Stays null until setListener is called; taps made before then do nothing.
     */
    private UserInfoPhotoWallLayout.PhotoWallListener listener;

    public PhotoBannerAdapter() {
        super(new ArrayList<>());
    }

    public final void setListener(UserInfoPhotoWallLayout.PhotoWallListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, UserPhotoData data, int position, int size) {
        ImageLoader.loadImage(holder.image, data.getUrl(), R.drawable.shape_user_info_photo_preview_bg);
        // Each bind sets a fresh listener that captures this bind's position, so a reused page
        // reports the position it currently shows.
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPhotoClick(position, v);
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
