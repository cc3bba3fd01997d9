/*
 * Recycler adapter that shows photo wall items, creating view-binding-backed holders and handing
 * each item's display to the holder's bind.
 */
package app.photowall;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.photowall2.UserPhotoWallBean;

import com.drarirel.veltania.message.databinding.AdapterChatUserPhotoWallItemBinding;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class PhotoWallAdapter extends BaseQuickAdapter<UserPhotoWallBean, PhotoWallViewHolder> {
    public PhotoWallAdapter() {
        // Starts with an empty mutable list.
        super(new ArrayList());
    }

    @Override
    public void convert(PhotoWallViewHolder photoWallViewHolder, UserPhotoWallBean userPhotoWallBean) {
        // A null holder or item is skipped instead of bound.
        if (photoWallViewHolder == null || userPhotoWallBean == null) {
            return;
        }
        photoWallViewHolder.bind(userPhotoWallBean);
    }

    @Override
    public PhotoWallViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        AdapterChatUserPhotoWallItemBinding binding = AdapterChatUserPhotoWallItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoWallViewHolder(binding);
    }
}
