/*
 * Shows a list of CyviLix items, with each row a new CyviLixLayout wrapped in a CyviLixViewHolder.
 * convert passes each item to the holder's bind, which fills the layout.
 */
package cyvilix;

import android.content.Context;
import android.view.ViewGroup;

import com.drarirel.veltania.moment.api.pojo.CyviLix;
import com.drarirel.veltania.moment.detail.CyviLixLayout;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CyviLixAdapter extends BaseQuickAdapter<CyviLix, CyviLixViewHolder> {
    public CyviLixAdapter() {
        // Starts with an empty ArrayList; items are added later through the base adapter.
        super(new ArrayList());
    }

    // Indices past the end of the list are ignored.
    @Override
    public void remove(int index) {
        if (index < this.getItemCount()) {
            super.remove(index);
        }
    }

    @Override
    public void convert(CyviLixViewHolder helper, CyviLix item) {
        helper.bind(item);
    }

    @Override
    public CyviLixViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        CyviLixLayout layout = new CyviLixLayout(context);
        return new CyviLixViewHolder(layout);
    }

}
