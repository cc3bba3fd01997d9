/*
 * Grid adapter for greeting pictures that sizes every cell as a square one third of the screen
 * width after an 18dp deduction. An item flagged isAdd shows the add placeholder with no delete
 * button or review label. Every other item loads its picture and shows a delete button, plus a
 * review label and dimmed image while it is in review.
 */
package greeting;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.R;
import com.dorrolia.baseui.widget.FMImageView;

import dimen.DimenUtil;
import display.ScreenUtils;
import image.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class GreetingPictureAdapter extends BaseQuickAdapter<GreetItemData, BaseViewHolder> {


    public GreetingPictureAdapter() {
        super(R.layout.adapter_picture_greeting_setting_item);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, GreetItemData greetItemData) {

        // When either argument is null the cell keeps whatever it showed before.
        if (baseViewHolder != null && greetItemData != null) {

            // three square cells per row
            int itemWidth = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(18)) / 3;
            baseViewHolder.itemView.getLayoutParams().width = itemWidth;
            baseViewHolder.itemView.getLayoutParams().height = itemWidth;
            // Registers the delete button for the adapter's child-click callback, so removal is
            // handled by whoever listens on the adapter.
            baseViewHolder.addOnClickListener(R.id.ivBtnDel);
            FMImageView picture = (FMImageView) baseViewHolder.getView(R.id.ivPhoto);
            if(greetItemData.isAdd()){
                baseViewHolder.setVisible(R.id.ivBtnDel,false);
                baseViewHolder.setVisible(R.id.tvExamineStatus,false);
                picture.setImageResource(R.drawable.greeting_setting_icon_picture_add);
                // Alpha is set in every branch because holders are reused and could otherwise keep
                // the 0.49 dimming from an earlier in-review item.
                picture.setAlpha(1.0f);
            }else {
                baseViewHolder.setVisible(R.id.ivBtnDel,true);
                baseViewHolder.setVisible(R.id.tvExamineStatus,greetItemData.isInReview());

                ImageLoader.loadImage(picture, greetItemData.getContent(), R.drawable.shape_image_default_bg);
                if(greetItemData.isInReview()){
                    picture.setAlpha(0.49f);
                }else {
                    picture.setAlpha(1.0f);
                }
            }
        }
    }
}
