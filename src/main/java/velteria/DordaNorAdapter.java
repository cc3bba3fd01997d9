/*
 * Supplies DordaNorData rows to a list through BaseQuickAdapter, starting from an empty ArrayList.
 * onCreateDefViewHolder inflates the row layout into a binding and wraps it in a
 * DordaNorViewHolder. convert then hands each item to that holder's bind.
 */
package velteria;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.pay.databinding.AdapterDordaNorListItemBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.BaseQuickAdapter;

import pay.DordaNorData;

import holder.BaseViewHolder;

/**
 * Builds one DordaNorViewHolder per row and passes balanceType to each, so every row in this
 * adapter labels its balance the same way.
 */
public final class DordaNorAdapter extends BaseQuickAdapter<DordaNorData, BaseViewHolder<DordaNorData>> {
    public final int balanceType;

    public DordaNorAdapter(int balanceType) {
        super(new ArrayList());
        this.balanceType = balanceType;
    }

    @Override
    public void convert(BaseViewHolder<DordaNorData> holder, DordaNorData item) {
        // A null holder or item is skipped and the row is left as it was, so bind only ever
        // receives non-null values from here.
        if (holder != null && item != null) {
            holder.bind(item);
        }
    }

    @Override
    public BaseViewHolder<DordaNorData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because the RecyclerView attaches the row view itself once the
        // holder is returned.
        AdapterDordaNorListItemBinding binding = AdapterDordaNorListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new DordaNorViewHolder(this.balanceType, binding);
    }
}
