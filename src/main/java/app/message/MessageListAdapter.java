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

/**
 * Picks a row holder by view type. showRecentlyChatTag reaches only MessageListViewHolder.
 */
public final class MessageListAdapter extends BaseListAdapter<MessageData, BaseViewHolder<MessageData>> {
    public final boolean showRecentlyChatTag;

    public MessageListAdapter(boolean z) {
        super(kotlin.collections.CollectionsKt.emptyList());
        this.showRecentlyChatTag = z;
    }

    @Override // adapter.BaseListAdapter
    public BaseViewHolder<MessageData> createItemViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 3 is the banner row, 5 the say-hi row and 4 uses MessageListViewHolder2. Any other
        // type falls to MessageListViewHolder.
        if (i == 3) {
            AdapterMessageBannerItemBinding inflate = AdapterMessageBannerItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageBannerViewHolder(inflate);
        } else if (i == 5) {
            AdapterMessageUserSayHiItemBinding inflate2 = AdapterMessageUserSayHiItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageUserSayHiViewHolder(inflate2);
        } else if (i == 4) {
            AdapterMessageListItemBinding inflate3 = AdapterMessageListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageListViewHolder2(inflate3);
        } else {
            AdapterMessageListItemBinding inflate4 = AdapterMessageListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "inflate(LayoutInflater.f….context), parent, false)");
            return new MessageListViewHolder(inflate4, this.showRecentlyChatTag);
        }
    }

    @Override // adapter.BaseListAdapter
    public void bindItem(BaseViewHolder<MessageData> baseViewHolder, MessageData messageData) {
        // A null holder or item is skipped, so the row keeps whatever it last showed.
        if (baseViewHolder == null || messageData == null) {
            return;
        }
        baseViewHolder.bind(messageData);
    }

    public /* synthetic */ MessageListAdapter(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 1 of i is set, z was not given and true is used instead.
        this((i & 1) != 0 ? true : z);
    }

    public MessageListAdapter() {
        // Passes mask 1, so this constructor yields showRecentlyChatTag = true; the false argument
        // is ignored.
        this(false, 1, null);
    }
}
