/*
 * Holds one photo wall item view and fills it: loads the photo URL into the rounded image and
 * shows a load-more label on items flagged for it.
 */
package app.photowall;

import android.view.View;

import app.ui.ext.ImageViewKt;
import app.photowall2.UserPhotoWallBean;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterChatUserPhotoWallItemBinding;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;

import com.chad.library.adapter.base.BaseViewHolder;

public final class PhotoWallViewHolder extends BaseViewHolder {
    public final AdapterChatUserPhotoWallItemBinding binding;

    public PhotoWallViewHolder(AdapterChatUserPhotoWallItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bind(UserPhotoWallBean item) {
        RoundedImageView roundedImageView = this.binding.photo;
        // A default avatar background drawable is passed alongside the URL.
        ImageViewKt.loadImage(roundedImageView, item.getUrl(), R.drawable.shape_user_avatar_default_bg);
        // Both branches set visibility because holders are reused, so a former load-more item must
        // have its label hidden again.
        if (item.isLoadMore()) {
            this.binding.loadMoreText.setVisibility(View.VISIBLE);
        } else {
            this.binding.loadMoreText.setVisibility(View.GONE);
        }
    }
}
