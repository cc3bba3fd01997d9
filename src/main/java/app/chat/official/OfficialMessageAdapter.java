/*
 * Supplies official-account message rows to a list, creating a holder for each row and binding a
 * bean to it. Before each bind it gives the holder the shared callback and the bean, and sets the
 * bean's previous-message link from the item list. The avatar URL from construction goes into
 * every holder made afterwards, and only the last row gets a large bottom margin.
 */
package app.chat.official;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.biz.im.data.OfficialMessageBean;
import com.drarirel.veltania.message.databinding.AdapterChatOfficialItemBinding;

import chat.official.FLIMMessageCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import adapter.BaseListAdapter;

import dimen.DimenUtil;

public final class OfficialMessageAdapter extends BaseListAdapter<OfficialMessageBean, OfficialMessageHolder> {
    /**
     * Shared by all rows; it is pushed into the holder on each bind, so a new value reaches rows
     * as they are rebound.
     */
    public FLIMMessageCallback listener;

    public String avatarUrl;

    public OfficialMessageAdapter(String avatarUrl) {
        super(new ArrayList());
        this.avatarUrl = avatarUrl;
    }

    @Override
    public void bindItem(OfficialMessageHolder holder, OfficialMessageBean bean) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (bean == null) {
            return;
        }
        // The listener and bean must be set before bind, since bind reads both at its end to
        // report the message.
        holder.setListener(this.listener);
        holder.setBean(bean);
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        // Link each message to the one above it so the holder can decide whether to show the time.
        int previousPosition = absoluteAdapterPosition - 1;
        // Header rows are skipped. Example: with one header, a holder at adapter position 3 links
        // to item index 1. The first item gets -1, so its previous message is cleared.
        int previousIndex = previousPosition - getHeaderLayoutCount();
        if (previousIndex >= 0) {
            bean.setLastMessage(getItem(previousIndex));
        } else {
            bean.setLastMessage(null);
        }
        holder.bind(bean);
        // Recycled rows keep their old layout params, so every row that is not last has its margin
        // reset to 0, and the last row gets 100dp of space below it.
        boolean isLast = absoluteAdapterPosition == getItemCount() - 1;
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
        if (marginParams != null) {
            marginParams.bottomMargin = isLast ? DimenUtil.dpToPx(100) : 0;
        }
    }

    @Override
    public OfficialMessageHolder createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AdapterChatOfficialItemBinding binding = AdapterChatOfficialItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new OfficialMessageHolder(binding, this.avatarUrl);
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setListener(FLIMMessageCallback listener) {
        this.listener = listener;
    }
}
