package galridor;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarirel.veltania.moment.R;

import image.ImageLoader;

import moment.events.MomentMediaDraft;

/**
 * The media of a moment being written: one picture per chosen item, each with a delete button, and
 * the add-picture entry (a selected draft) at the end.
 */
public final class GalriDorAdapter extends BaseQuickAdapter<MomentMediaDraft, BaseViewHolder> {

    public GalriDorAdapter() {
        super(R.layout.adapter_galri_dor_picture_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MomentMediaDraft item) {
        ImageView image = helper.getView(R.id.ivImage);
        image.setContentDescription(item.isSelected() ? image.getContext().getString(R.string.moment_add_picture) : null);
        if (item.isSelected()) {
            image.setImageResource(R.drawable.moment_icon_add_picture);
            helper.setGone(R.id.ivBtnDel, false);
        } else {
            ImageLoader.loadImage(image, item.getMedia().getCompressPath(), R.drawable.shape_image_default_bg);
            helper.setGone(R.id.ivBtnDel, true);
            helper.addOnClickListener(R.id.ivBtnDel);
        }
    }
}
