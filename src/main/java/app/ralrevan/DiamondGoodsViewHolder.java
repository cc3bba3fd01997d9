/*
 * Fills one diamond goods cell: its width, bonus text, optional tag, amount, price and selected
 * look. bind sets all of these from the item. setSelectedState can also be called alone to switch
 * only the selected look.
 */
package app.ralrevan;

import android.view.View;
import android.widget.TextView;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;
import com.drarirel.veltania.pay.databinding.AdapterDiamondGoodsItemBinding;
import com.dorrolia.baseui.widget.FMImageView;

import app.purchase.PurchaseGoodsData;

import app.system.NumberFormatUtil;

import views.ViewUtils;

import holder.BaseViewHolder;

import dimen.DimenUtil;
import display.ScreenUtils;

public final class DiamondGoodsViewHolder extends BaseViewHolder<PurchaseGoodsData> {
    public final AdapterDiamondGoodsItemBinding binding;

    public DiamondGoodsViewHolder(AdapterDiamondGoodsItemBinding vb) {
        super(vb.getRoot());
        binding = vb;
    }

    @Override
    public void bind(PurchaseGoodsData item) {
        final int realChNum = 3;
        int manChNum = realChNum;
        // Uses the shorter screen side, so the width does not change with orientation. For
        // example, with 1080 px and dp2px(74) = 222, each of the three cells is (1080 - 222) / 3 =
        // 286 px.
        int w = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        int itemWidth = (w - DimenUtil.dp2px(74)) / manChNum;
        binding.getRoot().getLayoutParams().width = itemWidth;

        DiamondGoods diamondGoods = item.getDiamondGoods();
        TextView tvGive = binding.tvGive;
        tvGive.setText(diamondGoods.getAddition() == null ? "" : diamondGoods.getAddition());

        boolean show = false;
        CharSequence caption = diamondGoods.getTag();
        if (caption != null) {
            show = (caption.length() > 0);
        }
        if (show) {
            binding.tvTag.setVisibility(View.VISIBLE);
            binding.tvTag.setText(diamondGoods.getTag());
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so cells stay aligned whether or
            // not they have a tag.
            binding.tvTag.setVisibility(View.INVISIBLE);
        }

        binding.tvUnits.setText(String.valueOf(diamondGoods.getUnits()));
        // The fee is divided by 100 before formatting; for example, 600 is passed as 6.0.
        binding.tvFee.setText("¥" + NumberFormatUtil.INSTANCE.formatNumber(diamondGoods.getFee() / 100.0F));

        setSelectedState(item.isSelected());
    }

    public final void setSelectedState(boolean selected) {
        // Selection is shown through the selected state of layoutContent and tvTag, and
        // ivSelectTag is visible only when selected.
        binding.layoutContent.setSelected(selected);
        binding.tvTag.setSelected(selected);
        FMImageView ivSelectTag = binding.ivSelectTag;
        ViewUtils.setVisible(ivSelectTag, selected);
    }
}
