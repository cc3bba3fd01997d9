package app.intimacy;

import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.api.IntimacyPrivilegeLevel;

import oi.b_2;
import oi.c_2;

/**
 * Privilege level list. Each row is styled as locked or unlocked from item.locked().
 */
public final class IntimacyPrivilegeAdapter extends b_2<IntimacyPrivilegeLevel, c_2> {

    public IntimacyPrivilegeAdapter() {
        super(R.layout.adapter_intimacy_privilege_level);
    }

    @Override
    public void s(c_2 helper, IntimacyPrivilegeLevel item) {
        // Each view id styled in this branch is also styled in the else branch, so a recycled row
        // never keeps the previous item's look.
        if (item.locked()) {
            helper.i(R.id.ivLocked, R.drawable.intimacy_privilege_icon_lock);
            helper.i(R.id.ivItemLeftArrow, R.drawable.intimacy_privilege_lock_item_left_arrow);
            helper.g(R.id.layoutContent, R.drawable.shape_intimacy_privilege_lock_item_bg);
            helper.k(R.id.tvIntimacyThreshold, -7829368);
            helper.k(R.id.tvDesc, -913799032);
            helper.k(R.id.tvDiscount, -7829368);
            helper.k(R.id.tvDiscountLabel, -7829368);
        } else {
            helper.i(R.id.ivLocked, R.drawable.intimacy_privilege_icon_unlock);
            helper.i(R.id.ivItemLeftArrow, R.drawable.intimacy_privilege_unlock_item_left_arrow);
            helper.g(R.id.layoutContent, R.drawable.shape_intimacy_privilege_unlock_item_bg);
            helper.k(R.id.tvIntimacyThreshold, -1);
            helper.k(R.id.tvDesc, -905969665);
            helper.k(R.id.tvDiscount, -1);
            helper.k(R.id.tvDiscountLabel, -1);
        }
        helper.j(R.id.tvIntimacyThreshold, item.getTitle());
        helper.j(R.id.tvDesc, item.getDesc());
        helper.j(R.id.tvDiscount, item.getDiscount());
        // The flag is false only for the last row. With 5 items, the row at position 4 gets false.
        helper.h(R.id.vLine, helper.getAbsoluteAdapterPosition() != getItemCount() - 1);
    }
}
