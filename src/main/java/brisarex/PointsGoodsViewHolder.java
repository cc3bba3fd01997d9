/*
 * Sizes and fills one points goods cell with its price, point count and optional tag. The cell
 * size is computed once in the constructor from the screen width, using the same formula as the
 * diamond cell. bind applies that size and sets the texts. setSelectedState switches only the
 * selected look of the background, the tag and the tick icon.
 */
package brisarex;

import android.view.View;

import com.drarirel.veltania.pay.databinding.AdapterPointsGoodsItemBinding;
import com.drarirel.veltania.pay.brisarex.pojo.PointsGoods;
import com.dorrolia.baseui.widget.FMImageView;

import app.system.NumberFormatUtil;

import views.ViewUtils;

import holder.BaseViewHolder;

import dimen.DimenUtil;
import display.ScreenUtils;

public final class PointsGoodsViewHolder extends BaseViewHolder<PointsGoods> {
    public final AdapterPointsGoodsItemBinding binding;
    public final int itemHeight;
    public final int itemWidth;

    public PointsGoodsViewHolder(AdapterPointsGoodsItemBinding adapterPointsGoodsItemBinding) {
        super(adapterPointsGoodsItemBinding.getRoot());
        this.binding = adapterPointsGoodsItemBinding;
        // Three items per row; the height keeps a 95:87 ratio to the width.
        int width = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(74)) / 3;
        this.itemWidth = width;
        // Worked example: a screen 1080 px wide at density 3 gives (1080 - 222) / 3 = 286 px wide
        // and 286 * 87 / 95 = 261 px high.
        this.itemHeight = (width * 87) / 95;
    }

    @Override
    public void bind(PointsGoods pointsGoods) {
        boolean tagEmpty;
        this.binding.getRoot().getLayoutParams().width = this.itemWidth;
        this.binding.getRoot().getLayoutParams().height = this.itemHeight;
        // The fee is divided by 100 before formatting, so a fee of 1299 is passed on as 12.99.
        this.binding.tvFee.setText(NumberFormatUtil.INSTANCE.formatNumber(((float) pointsGoods.getFee()) / 100.0f));
        this.binding.tvPoints.setText(String.valueOf(pointsGoods.getPoints()));
        CharSequence tag = pointsGoods.getTag();
        // A null tag and an empty tag are both treated as no tag.
        if (tag == null || tag.length() == 0) {
            tagEmpty = true;
        } else {
            tagEmpty = false;
        }
        if (tagEmpty) {
            // INVISIBLE keeps the tag's space, so cells with and without a tag stay the same
            // height.
            this.binding.tvTag.setVisibility(View.INVISIBLE);
        } else {
            this.binding.tvTag.setVisibility(View.VISIBLE);
            this.binding.tvTag.setText(pointsGoods.getTag());
        }
    }

    public final void setSelectedState(boolean selected) {
        this.binding.layoutContent.setSelected(selected);
        this.binding.tvTag.setSelected(selected);
        FMImageView selectTag = this.binding.ivSelectTag;
        ViewUtils.setVisible(selectTag, selected);
    }
}
