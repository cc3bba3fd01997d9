/*
 * Fills one row from a gift and keeps the row's selected state in step with it. bind drops the
 * earlier observation, fills the views, then observes the new gift, whose selected changes reach
 * updateSelected. Holders are reused for other gifts, so unbinding first keeps an old gift's
 * changes away from the new row.
 */
package gift;

import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrolia.baseutil.event.kvo.KvoEvent;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.event.kvo.KvoObserver;
import com.drarirel.veltania.appbase.biz.gift.pojo.GiftInfo;
import com.drarirel.veltania.mix.databinding.AdapterGiftListItemBinding;

import app.system.NumberFormatUtil;
import image.ImageLoader;
import text.StringUtils;
import views.ViewUtils;

/**
 * One gift of a page: icon, name, price, corner tag and the limited mark; the row is drawn
 * selected while its gift is.
 */
public final class GiftListItemViewHolder extends BaseViewHolder {
    public final AdapterGiftListItemBinding binding;
    private final KvoObserver kvoObserver = new KvoObserver(this);

    public GiftListItemViewHolder(AdapterGiftListItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    public void bind(GiftInfo item) {
        // This runs before the null check, so even an emptied row stops following the gift it
        // showed before.
        kvoObserver.unbindAll();
        if (item == null) {
            return;
        }
        ImageLoader.loadImage(binding.ivIcon, item.getIcon());
        binding.tvName.setText(item.getName());
        // A gift the user owns (the backpack's) shows its count instead of its price.
        binding.tvPrice.setText(item.getNum() > 0 ? "x" + NumberFormatUtil.formatNumber(item.getNum()) : NumberFormatUtil.formatNumber(item.getPrice()));
        if (StringUtils.isNotEmpty(item.getTagIcon())) {
            ImageLoader.loadImage(binding.ivGiftTag, item.getTagIcon());
            ViewUtils.show(binding.ivGiftTag);
        } else {
            ViewUtils.hide(binding.ivGiftTag);
        }
        ViewUtils.setVisible(binding.vLimitLayout, item.isLimited());
        binding.root.setSelected(item.getSelected());
        // The gift is observed last, after the views already show its current state, so only later
        // changes arrive through updateSelected.
        kvoObserver.bind(item);
    }

    @KvoMethodAnnotation(name = GiftInfo.KVO_SELECTED, sourceClass = GiftInfo.class)
    private void updateSelected(KvoEvent event) {
        Object selected = event.getNewValue();
        // Only a Boolean new value changes the row, and any other value, null included, is
        // ignored.
        if (selected instanceof Boolean) {
            binding.root.setSelected((Boolean) selected);
        }
    }
}
