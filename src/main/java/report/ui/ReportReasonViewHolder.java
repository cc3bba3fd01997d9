/*
 * Writes a reason category's name into tvReason. A null item leaves the row's previous text in
 * place.
 */
package report.ui;

import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;
import com.drarirel.veltania.mix.databinding.AdapterReportReasonItemBinding;

import holder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonViewHolder extends BaseViewHolder<ReportCategoryItemData> {

    public final AdapterReportReasonItemBinding binding;

    public ReportReasonViewHolder(AdapterReportReasonItemBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        binding = vb;
    }

    @Override
    public void bind(ReportCategoryItemData item) {
        if (item == null) {
            return;
        }
        binding.tvReason.setText(item.getName());
    }
}
