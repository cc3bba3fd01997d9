/*
 * Shows each occupation string as a text cell and marks the cell equal to the selected occupation;
 * setSelectedOccupation changes the choice and redraws every cell.
 */
package occupation;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarirel.veltania.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of occupations to pick from; the selected one is drawn selected.
 */
public final class OccupationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selectedOccupation;

    public OccupationAdapter(List<String> list, String selectedOccupation) {
        // Copies the list, so later changes to the caller's list do not change the adapter's
        // items.
        super(R.layout.adapter_user_occupation_grid_item, new ArrayList<>(list));
        this.selectedOccupation = selectedOccupation;
    }

    public final void setSelectedOccupation(String occupation) {
        selectedOccupation = occupation;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Compares with equals on the item, so a null selection matches no cell; the selected
        // state and the background both follow this flag.
        boolean selected = item.equals(selectedOccupation);
        ((TextView) helper.itemView).setText(item);
        helper.itemView.setSelected(selected);
        helper.itemView.setBackgroundResource(selected ? R.drawable.shape_user_tag_selected_item : 0);
    }
}
