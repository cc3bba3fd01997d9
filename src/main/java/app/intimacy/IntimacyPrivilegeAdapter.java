/*
 * Binds one intimacy privilege level row. It switches the lock icon, arrow, background and text
 * colors between a locked set and an unlocked set, then fills in the title, description and
 * discount texts.
 */
package app.intimacy;

import android.graphics.Color;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IntimacyPrivilegeLevel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class IntimacyPrivilegeAdapter extends BaseQuickAdapter<IntimacyPrivilegeLevel, BaseViewHolder> {

    public IntimacyPrivilegeAdapter() {
        super(R.layout.adapter_intimacy_privilege_level);
    }

    @Override
    public void convert(BaseViewHolder helper, IntimacyPrivilegeLevel item) {
        // Both branches set the same views, so a recycled row never keeps the other state's look.
        if (item.locked()) {
            helper.setImageResource(R.id.ivLocked, R.drawable.intimacy_privilege_icon_lock);
            helper.setImageResource(R.id.ivItemLeftArrow, R.drawable.intimacy_privilege_lock_item_left_arrow);
            helper.setBackgroundRes(R.id.layoutContent, R.drawable.shape_intimacy_privilege_lock_item_bg);
            helper.setTextColor(R.id.tvIntimacyThreshold, -7829368);
            helper.setTextColor(R.id.tvDesc, -913799032);
            helper.setTextColor(R.id.tvDiscount, -7829368);
            helper.setTextColor(R.id.tvDiscountLabel, -7829368);
        } else {
            helper.setImageResource(R.id.ivLocked, R.drawable.intimacy_privilege_icon_unlock);
            helper.setImageResource(R.id.ivItemLeftArrow, R.drawable.intimacy_privilege_unlock_item_left_arrow);
            helper.setBackgroundRes(R.id.layoutContent, R.drawable.shape_intimacy_privilege_unlock_item_bg);
            helper.setTextColor(R.id.tvIntimacyThreshold, Color.WHITE);
            helper.setTextColor(R.id.tvDesc, -905969665);
            helper.setTextColor(R.id.tvDiscount, Color.WHITE);
            helper.setTextColor(R.id.tvDiscountLabel, Color.WHITE);
        }
        helper.setText(R.id.tvIntimacyThreshold, item.getTitle());
        helper.setText(R.id.tvDesc, item.getDesc());
        helper.setText(R.id.tvDiscount, item.getDiscount());
        // The flag passed for vLine is true for every row except the last one, where position
        // equals item count minus one.
        helper.setGone(R.id.vLine, helper.getAbsoluteAdapterPosition() != getItemCount() - 1);
    }
}
