/*
 * Shows lucky-gift results as rows with icon, name, count and an optional value text. setNewData
 * picks text size and side margins from the number of results before passing the list to the base
 * adapter. convert then applies those values to each row as it binds.
 */
package app.gift.luckyresult;

import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.ext.ImageViewKt;

import com.drarirel.veltania.appbase.biz.gift.pojo.LuckyGiftResultItemData;
import com.drarirel.veltania.mix.R;
import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;

import app.system.NumberFormatUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import dimen.DimenUtil;

import java.util.List;

public final class LuckyGiftResultAdapter extends BaseQuickAdapter<LuckyGiftResultItemData, BaseViewHolder> {
    public float textSize = 12f;
    public int itemMargin = DimenUtil.dp2px(15);

    public LuckyGiftResultAdapter() {
        super(R.layout.dialog_lucky_gift_result_item);
    }

    @Override
    public void setNewData(List<LuckyGiftResultItemData> data) {
        // A null list counts as zero. Three results give 11 text size and 0 margins; one or two
        // give 12 and 15dp. Both branches assign both values because the adapter keeps them across
        // calls.
        if ((data != null ? data.size() : 0) > 2) {
            textSize = 11;
            itemMargin = 0;
        } else {
            textSize = 12;
            itemMargin = DimenUtil.dp2px(15);
        }
        super.setNewData(data);
    }

    @Override
    public void convert(BaseViewHolder helper, LuckyGiftResultItemData item) {
        if (helper == null || item == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Only margin-capable layout params get the margins; other params are left unchanged.
        ViewGroup.MarginLayoutParams newLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (newLayoutParams != null) {
            newLayoutParams.setMarginStart(itemMargin);
            newLayoutParams.setMarginEnd(itemMargin);
        }
        FMTextView tvResultName = helper.getView(R.id.tvResultName);
        TextView tvResultNum = helper.getView(R.id.tvResultNum);
        tvResultName.setTextSize(textSize);
        tvResultNum.setTextSize(textSize);
        tvResultName.setText(item.getName());
        // Example: a count of 5 shows as "x" followed by NumberFormatUtil's formatting of 5.
        tvResultNum.setText("x" + NumberFormatUtil.INSTANCE.formatNumber(item.getNum()));
        CharSequence valueDesc = item.getValueDesc();
        // Visibility is set in both branches so a reused row never keeps value text from an
        // earlier item.
        if (valueDesc == null || valueDesc.length() == 0) {
            helper.setVisible(R.id.tvResultValue, false);
        } else {
            helper.setVisible(R.id.tvResultValue, true);
            helper.setText(R.id.tvResultValue, item.getValueDesc());
        }
        FMImageView ivIcon = helper.getView(R.id.ivResultIcon);
        // The transparent shape is passed as the fallback drawable for the icon load.
        ImageViewKt.loadImage(ivIcon, item.getIcon(), R.drawable.shape_transparent);
    }
}
