/*
 * Adapter for a greeting list that mixes text and voice items, where each item's getItemType
 * chooses the holder. convert registers the delete click, lets the holder bind the data, then
 * shows or hides the delete icon according to editMode. Switching editMode redraws every row so
 * all delete icons follow the flag.
 */
package greeting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.databinding.LayoutGreetingTextItemBinding;
import com.drarirel.veltania.me.databinding.LayoutGreetingVoiceItemBinding;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import holder.BaseViewHolder;

import java.util.ArrayList;

public final class GreetingSettingAdapter extends BaseQuickAdapter<GreetItemData, BaseViewHolder<GreetItemData>> {

    /**
     * Shared by all rows; change it through setEditMode so visible rows refresh.
     */
    public boolean editMode;

    public GreetingSettingAdapter() {
        super(new ArrayList<>());
    }

    public final boolean getEditMode() {
        return editMode;
    }

    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full redraw is needed because every visible row's delete icon depends on this one
        // flag.
        notifyDataSetChanged();
    }

    @Override
    protected int getDefItemViewType(int position) {
        GreetItemData item = getItem(position);
        // A null item falls back to the default type, which is not 3 and so produces a text
        // holder.
        return item != null ? item.getItemType() : super.getDefItemViewType(position);
    }

    @Override
    public BaseViewHolder<GreetItemData> onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only type 3 gets the voice layout; every other value, including unknown ones, becomes a
        // text row.
        if (viewType == 3) {
            GreetingVoiceViewHolder.Companion companion = GreetingVoiceViewHolder.companion;
            LayoutGreetingVoiceItemBinding binding = LayoutGreetingVoiceItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new GreetingVoiceViewHolder(binding);
        }
        LayoutGreetingTextItemBinding binding = LayoutGreetingTextItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new GreetingTextViewHolder(binding);
    }

    @Override
    public void convert(BaseViewHolder<GreetItemData> holder, GreetItemData data) {
        // A null item leaves the holder showing its previous content.
        if (data == null) {
            return;
        }

        if (holder != null) {
            // The child click is registered on each convert, so the adapter's child-click listener
            // hears the delete button on every row.
            holder.addOnClickListener(R.id.ivDel);
        }
        if (holder != null) {
            holder.bind(data);
        }
        // Set after bind because bind does not touch the delete icon; holders of other types get
        // no delete toggle.
        if (holder instanceof GreetingTextViewHolder) {
            ((GreetingTextViewHolder) holder).setDeleteVisible(editMode);
        } else if (holder instanceof GreetingVoiceViewHolder) {
            ((GreetingVoiceViewHolder) holder).setDeleteVisible(editMode);
        }
    }
}
