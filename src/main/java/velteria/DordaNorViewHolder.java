/*
 * Fills one list row from a DordaNorData item: the title with an optional status, the creation
 * time, a signed amount colored by its sign, and a balance line. Each bind call overwrites the
 * title, time and amount views, so a reused row does not keep those from an earlier item.
 */
package velteria;

import com.drarirel.veltania.pay.R;
import com.drarirel.veltania.pay.databinding.AdapterDordaNorListItemBinding;

import kotlin.jvm.internal.Intrinsics;

import pay.DordaNorData;

import app.keyboard.ResourceUtils;

import app.system.NumberFormatUtil;

import holder.BaseViewHolder;

/**
 * Renders one DordaNorData row. balanceType is fixed per holder and chooses which balance label is
 * shown.
 */
public final class DordaNorViewHolder extends BaseViewHolder<DordaNorData> {
    public final AdapterDordaNorListItemBinding binding;
    public final int balanceType;

    public DordaNorViewHolder(int balanceType, AdapterDordaNorListItemBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.balanceType = balanceType;
        this.binding = vb;
    }

    @Override
    public void bind(DordaNorData item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CharSequence status = item.getStatus();
        // A null or empty status shows the title alone. Otherwise the status is appended in
        // full-width parentheses, so title "Refund" with status "done" gives "Refund（done）".
        if (!(status == null || status.length() == 0)) {
            binding.tvTitle.setText(item.getTitle() + "（" + item.getStatus() + "）");
        } else {
            binding.tvTitle.setText(item.getTitle());
        }
        binding.tvTime.setText(item.getCreateTime());
        // Zero counts as non-negative, so an amount of 0 gets the same color as positive amounts.
        if (item.getUnits() >= 0.0F) {
            binding.tvValue.setTextColor(-1627593);
        } else {
            binding.tvValue.setTextColor(-13421773);
        }
        // The amount and the balance both go through formatNumber. A balanceType other than 0 or 1
        // leaves the text of tvBalance unchanged.
        binding.tvValue.setText(NumberFormatUtil.INSTANCE.formatNumber(item.getUnits()));
        // 0 shows the diamond balance, 1 the points balance
        if (this.balanceType == 0) {
            binding.tvBalance.setText(ResourceUtils.getString(R.string.pay_diamond_balance_format, NumberFormatUtil.INSTANCE.formatNumber(item.getCurrentUnits())));
        } else if (this.balanceType == 1) {
            binding.tvBalance.setText(ResourceUtils.getString(R.string.pay_points_balance_format, NumberFormatUtil.INSTANCE.formatNumber(item.getCurrentUnits())));
        }
    }
}
