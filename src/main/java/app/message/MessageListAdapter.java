/*
 * Chooses and binds the row holders of the message list. createItemViewHolder maps the view type
 * to a binding and holder, and bindItem passes each MessageData to that holder's bind. The
 * showRecentlyChatTag flag goes only to MessageListViewHolder, where it gates the recently-chat
 * tag.
 */
package app.message;

import adapter.BaseListAdapter;
import holder.BaseViewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.databinding.AdapterMessageBannerItemBinding;
import com.drarirel.veltania.message.databinding.AdapterMessageListItemBinding;
import com.drarirel.veltania.message.databinding.AdapterMessageUserSayHiItemBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageListAdapter extends BaseListAdapter<MessageData, BaseViewHolder<MessageData>> {
    /**
     * Fixed per adapter; holders receive it only when created, so a different value needs a new
     * adapter.
     */
    public final boolean showRecentlyChatTag;

    public MessageListAdapter(boolean showRecentlyChatTag) {
        super(kotlin.collections.CollectionsKt.emptyList());
        this.showRecentlyChatTag = showRecentlyChatTag;
    }

    @Override
    public BaseViewHolder<MessageData> createItemViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 3 is the banner row, 5 the say-hi row and 4 uses MessageServerSayHiViewHolder. Any other
        // type falls to MessageListViewHolder.
        if (viewType == 3) {
            AdapterMessageBannerItemBinding binding = AdapterMessageBannerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageBannerViewHolder(binding);
        } else if (viewType == 5) {
            AdapterMessageUserSayHiItemBinding binding = AdapterMessageUserSayHiItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageUserSayHiViewHolder(binding);
        } else if (viewType == 4) {
            // Type 4 inflates the same list-item layout as the last branch but gets no
            // showRecentlyChatTag value.
            AdapterMessageListItemBinding binding = AdapterMessageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageServerSayHiViewHolder(binding);
        } else {
            AdapterMessageListItemBinding binding = AdapterMessageListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageListViewHolder(binding, this.showRecentlyChatTag);
        }
    }

    @Override
    public void bindItem(BaseViewHolder<MessageData> baseViewHolder, MessageData messageData) {
        // A null holder or null item leaves the row as it was, with no bind call.
        if (baseViewHolder == null || messageData == null) {
            return;
        }
        baseViewHolder.bind(messageData);
    }

    public MessageListAdapter(boolean showRecentlyChatTag, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of mask is set, showRecentlyChatTag was not given and true is used instead.
        this((mask & 1) != 0 ? true : showRecentlyChatTag);
    }

    public MessageListAdapter() {
        // The no-argument form yields true, not false: mask 1 has bit 1 set, so (1 & 1) != 0
        // replaces the false passed here. Passing a boolean directly keeps that value.
        this(false, 1, null);
    }
}
