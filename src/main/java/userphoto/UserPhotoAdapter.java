/*
 * Fills a grid of square cells for editing a user's photos. An add entry shows a placeholder icon
 * without the delete button. Other entries load their URL, show a delete button and may show a
 * review label.
 */
package userphoto;

import android.widget.ImageView;

import com.drarirel.veltania.user.R;
import com.drarirel.veltania.user.edit.bean.UserPhotoData;
import com.dorrolia.baseui.widget.FMImageView;

import app.system.UrlStatusUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dimen.DimenUtil;
import display.ScreenUtils;

import image.ImageLoader;

public final class UserPhotoAdapter extends BaseQuickAdapter<UserPhotoData, BaseViewHolder> {
    public UserPhotoAdapter() {
        super(R.layout.adapter_user_photo_edit_item);
    }

    @Override
    public void convert(BaseViewHolder helper, UserPhotoData item) {
        if (helper == null || item == null) return;
        // Example: on a 1080 px screen where 18 dp equals 54 px, each side is (1080 − 54) / 3 =
        // 342 px. The cell's existing layout params are edited in place.
        int photoWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(18)) / 3;
        helper.itemView.getLayoutParams().width = photoWidth;
        helper.itemView.getLayoutParams().height = photoWidth;
        helper.addOnClickListener(R.id.ivBtnDel);
        if (item.isAdd()) {
            // 添加
            helper.setGone(R.id.ivBtnDel, false);
            ((FMImageView) helper.getView(R.id.ivPhoto)).setImageResource(R.drawable.user_edit_icon_photo_add);
            helper.setGone(R.id.tvInReviewWarn, false);
        } else {
            helper.setGone(R.id.ivBtnDel, true);
            ImageView photo = helper.getView(R.id.ivPhoto);
            ImageLoader.loadImage(photo, item.getUrl(), R.drawable.shape_image_default_bg);
            // In this library setGone(id, true) makes the view visible, so the label shows only
            // for real photos whose URL passes isStatusSuccess.
            if (UrlStatusUtil.INSTANCE.isStatusSuccess(item.getUrl())) {
                // 审核中
                helper.setGone(R.id.tvInReviewWarn, true);
            } else {
                helper.setGone(R.id.tvInReviewWarn, false);
            }
        }
    }
}
