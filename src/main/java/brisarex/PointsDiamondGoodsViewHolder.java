/*
 * Sizes and fills one diamond goods cell. The constructor computes the cell size once from the
 * screen width. bind applies that size and fills the diamond count and optional bonus text.
 * setSelectedState only toggles the selected look, so the adapter calls it after bind.
 */
package brisarex;

import android.view.View;
import android.widget.TextView;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.AdapterPointsDiamondGoodsItemBinding;
import com.dorrolia.baseui.widget.FMImageView;

import app.keyboard.ResourceUtils;

import views.ViewUtils;

import holder.BaseViewHolder;

import dimen.DimenUtil;
import display.ScreenUtils;

import goods.PointsDiamondGoods;

public final class PointsDiamondGoodsViewHolder extends BaseViewHolder<PointsDiamondGoods> {
    public final AdapterPointsDiamondGoodsItemBinding binding;
    public final int itemHeight;
    public final int itemWidth;

    public PointsDiamondGoodsViewHolder(AdapterPointsDiamondGoodsItemBinding adapterPointsDiamondGoodsItemBinding) {
        super(adapterPointsDiamondGoodsItemBinding.getRoot());
        this.binding = adapterPointsDiamondGoodsItemBinding;
        // Three items per row; the height keeps a 95:87 ratio to the width.
        int width = (ScreenUtils.getScreenWidth() - DimenUtil.dp2px(74)) / 3;
        this.itemWidth = width;
        // Worked example: a 1080 px screen at density 3 gives dp2px(74) = 222, so the width is
        // (1080 - 222) / 3 = 286 and the height is 286 * 87 / 95 = 261 after integer division.
        this.itemHeight = (width * 87) / 95;
    }

    @Override
    public void bind(PointsDiamondGoods goods) {
        // The size goes into the root's existing layout params; inflating with a parent and
        // attachToRoot false gives the root params to write into.
        this.binding.getRoot().getLayoutParams().width = this.itemWidth;
        this.binding.getRoot().getLayoutParams().height = this.itemHeight;
        // A zero or negative bonus hides the text with INVISIBLE rather than GONE, so its space
        // stays reserved and cells keep the same layout.
        if (goods.getGiveDiamonds() <= 0) {
            this.binding.tvGive.setVisibility(View.INVISIBLE);
        } else {
            this.binding.tvGive.setVisibility(View.VISIBLE);
            this.binding.tvGive.setText(ResourceUtils.getString(R.string.pay_diamond_give_format, Integer.valueOf(goods.getGiveDiamonds())));
        }
        TextView textView = this.binding.tvDiamond;
        textView.setText(String.valueOf(goods.getDiamonds()));
    }

    public final void setSelectedState(boolean selected) {
        this.binding.layoutContent.setSelected(selected);
        this.binding.tvGive.setSelected(selected);
        FMImageView selectTag = this.binding.ivSelectTag;
        // The tick icon shows only while the cell is selected.
        ViewUtils.setVisible(selectTag, selected);
    }
}
