/*
 * Recycler adapter for the photo grid of a report form. It starts with an empty list, creates each
 * row as a ReportImageViewHolder over an inflated AdapterReportImageItemBinding, and leaves the
 * rendering to the holder's bind.
 */
package report.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.mix.databinding.AdapterReportImageItemBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ReportImageAdapter extends BaseQuickAdapter<ReportPhotoData, ReportImageViewHolder> {

    public ReportImageAdapter() {
        super(CollectionsKt.emptyList());
    }

    @Override
    public void convert(ReportImageViewHolder helper, ReportPhotoData item) {
        // A null holder is skipped, and nothing is bound for that row.
        if (helper != null) {
            helper.bind(item);
        }
    }

    @Override
    public ReportImageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates without attaching, since the RecyclerView adds the item view to the parent
        // itself.
        AdapterReportImageItemBinding binding = AdapterReportImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ReportImageViewHolder(binding);
    }

}
