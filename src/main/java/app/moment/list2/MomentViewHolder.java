/*
 * Wraps one MomentItemLayout and, on each bind, sets its data and makes the row fill the parent's
 * width.
 */
package app.moment.list2;

import android.view.ViewGroup;

import com.drarirel.veltania.moment.api.pojo.Moment;
import com.drarirel.veltania.moment.api.ui.MomentItemLayout;

import holder.BaseViewHolder;

public final class MomentViewHolder extends BaseViewHolder<Moment> {
    public final MomentItemLayout layout;
    public MomentViewHolder(MomentItemLayout layout) {
        super(layout);
        this.layout = layout;
    }
    @Override
    public void bind(Moment item) {
        layout.setData(item);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // A layout with no params gets margin params that are match-parent wide and wrap-content
        // high. Existing params must be MarginLayoutParams or the cast throws ClassCastException,
        // and only their width changes.
        if (layoutParams == null) {
            layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            ((ViewGroup.MarginLayoutParams) layoutParams).width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }
}
