/*
 * Binds one MomentNotification to its item layout, registers the clickable child views, and makes
 * the row span the parent's width.
 */
package app.moment.notification;

import android.view.ViewGroup;

import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.api.pojo.MomentNotification;
import com.drarirel.veltania.moment.notification.MomentNotificationItemLayout;

import holder.BaseViewHolder;

public final class MomentNotificationViewHolder extends BaseViewHolder<MomentNotification> {

    public final MomentNotificationItemLayout layout;

    public MomentNotificationViewHolder(MomentNotificationItemLayout layout) {
        super(layout);
        this.layout = layout;
    }

    @Override
    public void bind(final MomentNotification item) {
        // The avatar, nickname and original-content views are registered for child clicks on every
        // bind.
        addOnClickListener(new int[]{R.id.ivAvatar, R.id.tvNickname, R.id.layoutOriginContent});

        layout.setData(item);
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        // A layout built in code may have no params yet, so it gets full width and content height
        // here.
        if (layoutParams == null) {
            layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // Existing params keep their height and margins; only the width is forced to match the
            // parent.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            marginLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }


    }
}
