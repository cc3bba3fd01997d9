package cyvilix;

import android.content.Context;
import android.view.ViewGroup;

import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.detail.CyviLixLayout;

import java.util.ArrayList;

import oi.b_2;

public final class CyviLixAdapter extends b_2<CyviLix, CyviLixViewHolder> {
    public CyviLixAdapter() {
        super(new ArrayList());
    }

    // Indices past the end of the list are ignored.
    @Override
    public void d0(int index) {
        // Only the upper bound is checked, so a negative index still reaches super.d0.
        if (index < this.getItemCount()) {
            super.d0(index);
        }
    }

    @Override
    public void s(CyviLixViewHolder helper, CyviLix item) {
        helper.m(item);
    }

    @Override
    public CyviLixViewHolder Z(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CyviLixLayout layout = new CyviLixLayout(context);
        return new CyviLixViewHolder(layout);
    }

}
