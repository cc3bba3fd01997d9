/*
 * Single-choice list of sub-reasons. selectedPosition marks the chosen row, convert shows
 * ivChecked only on that row, and setSelectedPosition rebinds every row so the previous check mark
 * disappears.
 */
package report.ui;

import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.api.report.ReportCategoryItemData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class ReportSubAdapter extends BaseQuickAdapter<ReportCategoryItemData, BaseViewHolder> {

    /**
     * -1 means nothing is chosen, and getSelectedItem then returns null.
     */
    public int selectedPosition = -1;

    public ReportSubAdapter() {
        super(R.layout.adapter_report_sub_item);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportCategoryItemData item) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(item, "item");
        helper.setText(R.id.tvReason, item.getName());
        // Compares the holder's adapter position with the stored selection, so the match depends
        // on positions staying unchanged between selection and redraw.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.setVisible(R.id.ivChecked, true);
        } else {
            helper.setVisible(R.id.ivChecked, false);
        }
    }

    public final ReportCategoryItemData getSelectedItem() {
        if (selectedPosition < 0) {
            return null;
        }
        return getItem(selectedPosition);
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Rebinds all rows rather than just two, which clears the old check mark and draws the new
        // one.
        notifyDataSetChanged();
    }
}
