/*
 * Recycler adapter listing report reason categories. It starts empty and is filled later, inflates
 * an AdapterReportReasonItemBinding for each row, wraps it in a ReportReasonViewHolder, and
 * forwards each item to that holder's bind, which shows the category name.
 */
package report.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;
import com.drarirel.veltania.mix.databinding.AdapterReportReasonItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportReasonAdapter extends BaseQuickAdapter<ReportCategoryItemData, ReportReasonViewHolder> {

    public ReportReasonAdapter() {
        super(CollectionsKt.emptyList());
    }

    @Override
    public void convert(ReportReasonViewHolder helper, ReportCategoryItemData item) {
        // A null holder is skipped, and the row stays unbound.
        if (helper != null) {
            helper.bind(item);
        }
    }

    @Override
    public ReportReasonViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching, since the RecyclerView adds the item view to the parent
        // itself.
        AdapterReportReasonItemBinding binding = AdapterReportReasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ReportReasonViewHolder(binding);
    }

}
