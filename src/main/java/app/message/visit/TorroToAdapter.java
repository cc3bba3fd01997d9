/*
 * Supplies visitor rows to a list by creating a TorroToViewHolder from an inflated item binding
 * for each row and passing each item to that holder's bind.
 */
package app.message.visit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.message.databinding.AdapterTorroToItemBinding;
import com.drarirel.veltania.message.torroto.protocol.VisitUserInfo;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

import holder.BaseViewHolder;

/**
 * Starts empty. Every row uses TorroToViewHolder whatever the view type.
 */
public final class TorroToAdapter extends BaseQuickAdapter<VisitUserInfo, BaseViewHolder<VisitUserInfo>> {

    public TorroToAdapter() {
        super(new ArrayList());
    }

    @Override
    public BaseViewHolder<VisitUserInfo> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot set to false because the list attaches the row view itself.
        AdapterTorroToItemBinding binding = AdapterTorroToItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new TorroToViewHolder(binding);
    }

    @Override
    public void convert(BaseViewHolder<VisitUserInfo> baseViewHolder, VisitUserInfo visitUserInfo) {
        // A null holder or a null item leaves the row untouched instead of reaching bind.
        if (baseViewHolder == null || visitUserInfo == null) {
            return;
        }
        baseViewHolder.bind(visitUserInfo);
    }
}
