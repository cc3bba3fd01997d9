/*
 * Lists DordaNorType entries as selectable rows. convert binds each row's name, then marks the row
 * selected when it equals selectedType. Rows are built from an inflated
 * AdapterDordaNorTypeBinding.
 */
package paylog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.databinding.AdapterDordaNorTypeBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class DordaNorTypeAdapter extends BaseQuickAdapter<DordaNorType, DordaNorTypeViewHolder> {

    /**
     * Compared with equals, so any DordaNorType with the same type and name counts as selected.
     * Null matches no row.
     */
    public DordaNorType selectedType;

    public DordaNorTypeAdapter() {
        super(new ArrayList<>());
    }

    public final void setSelectedType(DordaNorType type) {
        this.selectedType = type;
        // Every row is redrawn, so the previously selected row loses its highlight as the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public void convert(DordaNorTypeViewHolder viewHolder, DordaNorType item) {
        if (viewHolder != null) {
            if (item != null) {
                viewHolder.bind(item);
                // Selection is set on every bind, true or false, because a recycled holder keeps
                // the state of the row it showed before.
                viewHolder.setSelectedState(Intrinsics.areEqual(item, selectedType));
            }
        }
    }

    @Override
    public DordaNorTypeViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterDordaNorTypeBinding giftListItemBinding = AdapterDordaNorTypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(giftListItemBinding, "inflate(LayoutInflater.f….context), parent, false)");
        return new DordaNorTypeViewHolder(giftListItemBinding);
    }
}
