/*
 * Adapter that shows MomentNotification items. It builds each row in code as a
 * MomentNotificationItemLayout and hands binding to the holder's bind.
 */
package app.moment.notification;

import android.content.Context;
import android.view.ViewGroup;

import com.drarirel.veltania.moment.api.pojo.MomentNotification;
import com.drarirel.veltania.moment.notification.MomentNotificationItemLayout;

import java.util.ArrayList;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class MomentNotificationAdapter extends BaseQuickAdapter<MomentNotification, MomentNotificationViewHolder> {
    public MomentNotificationAdapter() {
        // Starts with an empty list, so no rows appear until data is given to the base adapter.
        super(new ArrayList());
    }

    @Override
    public MomentNotificationViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // viewType is ignored, so every row gets the same kind of layout.
        return new MomentNotificationViewHolder(new MomentNotificationItemLayout(context));
    }

    @Override
    public void convert(MomentNotificationViewHolder vh, MomentNotification item) {
        vh.bind(item);
    }
}
