package adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;

import image.ImageLoader;

/**
 * The grid of the user's own photos on the profile, with an add cell; the photo shown in the banner
 * is drawn selected (full opacity), the others dimmed.
 */
public final class PhotoWallAdapter extends BaseQuickAdapter<UserPhotoData, BaseViewHolder> {

    public PhotoWallAdapter() {
        super(R.layout.adapter_user_info_photo_wall_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhotoData item) {
        ImageView photo = helper.getView(R.id.ivPhoto);
        if (item.isAdd()) {
            photo.setImageResource(R.drawable.user_edit_icon_photo_add);
            photo.setAlpha(1f);
        } else {
            ImageLoader.loadImage(photo, item.getUrl(), R.drawable.shape_user_info_photo_preview_bg);
            photo.setAlpha(item.isSelected() ? 1f : 0.5f);
        }
    }

    /** Marks the photo at index as the one shown, and no other. */
    public final void setSelectedIndex(int index) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(i == index);
        }
        notifyDataSetChanged();
    }
}
