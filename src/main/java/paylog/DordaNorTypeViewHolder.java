/*
 * Holds one DordaNorType row. bind writes the name into tvContent. setSelectedState, which the
 * adapter calls after bind, flags the view as selected and picks the matching text color.
 */
package paylog;

import android.graphics.Color;

import com.drarirel.veltania.pay.databinding.AdapterDordaNorTypeBinding;

import kotlin.jvm.internal.Intrinsics;

import holder.BaseViewHolder;

public final class DordaNorTypeViewHolder extends BaseViewHolder<DordaNorType> {
    public final AdapterDordaNorTypeBinding binding;

    public DordaNorTypeViewHolder(AdapterDordaNorTypeBinding vb) {
        super(vb.getRoot());
        Intrinsics.checkNotNullParameter(vb, "vb");
        this.binding = vb;
    }

    @Override
    public void bind(DordaNorType item) {
        Intrinsics.checkNotNullParameter(item, "item");
        binding.tvContent.setText(item.getName());
    }

    public final void setSelectedState(boolean selected) {
        // setSelected lets any state-based background on tvContent follow the selection along with
        // the color change below.
        binding.tvContent.setSelected(selected);
        if (selected) {
            binding.tvContent.setTextColor(Color.parseColor("#E72A37"));
        } else {
            binding.tvContent.setTextColor(Color.parseColor("#999999"));
        }
    }
}
