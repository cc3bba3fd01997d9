/*
 * Renders one message-list row for the server greeting entry and keeps it refreshed through a
 * KvoObserver. bind stores the item as currentItem and rebinds the observer, attaching to the
 * window rebinds it again, and detaching clears it. The observer watches the first entry of the
 * item's message list, or the item itself when that list is empty. update redraws the row through
 * updateView from currentItem. bind draws nothing itself, so the row's content appears only once
 * update runs.
 */
package app.message;

import android.view.View;

import com.drarirel.veltania.appbase.db.message.MessageData;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.AdapterMessageListItemBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.dorrolia.baseutil.event.kvo.KvoMethodAnnotation;
import com.dorrolia.baseutil.log.FMLog;

import com.dorrolia.baseutil.event.kvo.KvoObserver;

import com.dorrolia.baseutil.event.kvo.KvoEvent;

import text.StringUtils;

import messagehome.UnreadBadgeHelper;

import app.ui.ext.ImageViewKt;

import kotlin.collections.CollectionsKt;

import views.ViewUtils;

import holder.BaseViewHolder;

public final class MessageServerSayHiViewHolder extends BaseViewHolder<MessageData> {

    public static final Companion Companion = new Companion();
    private final AdapterMessageListItemBinding binding;
    /**
     * Set by bind and read by onAttachedToWindow and update, both of which return early while it
     * is still null.
     */
    private MessageData currentItem;
    /**
     * Created with this holder so the annotated update method can receive events. It is cleared on
     * detach and at the start of each bind, so it watches one object at a time.
     */
    private final KvoObserver tagHelper;

    public MessageServerSayHiViewHolder(AdapterMessageListItemBinding adapterMessageListItemBinding) {
        super(adapterMessageListItemBinding.getRoot());
        this.binding = adapterMessageListItemBinding;
        this.tagHelper = new KvoObserver(this);
    }

    @Override
    public void onAttachedToWindow() {
        MessageData messageData = this.currentItem;
        if (messageData == null) {
            return;
        }
        // Uses the same target choice as bind, so a holder that is detached and reattached resumes
        // watching the object it watched before.
        MessageData firstUser = CollectionsKt.firstOrNull(messageData.getMessageList());
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("onAttachedToWindow first=");
        sb.append(firstUser != null ? firstUser.getName() : null);
        log.debugIfEnabled("MessageListVH", sb.toString());
        if (firstUser == null) {
            this.tagHelper.bind(messageData);
        } else {
            this.tagHelper.bind(firstUser);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        this.tagHelper.clear();
    }

    /**
     * Every optional tag is hidden first because holders are reused, so no tag from a previous row
     * carries over. Only the online dot can be shown again further down.
     */
    public final void updateView(MessageData messageData) {
        ViewUtils.gone(this.binding.tvIntimacy);
        ViewUtils.gone(this.binding.vOnlineTag);
        ViewUtils.gone(this.binding.tvOfficialChatTag);
        ViewUtils.gone(this.binding.tvRecentlyChatTag);
        ViewUtils.gone(this.binding.tvTime);
        ViewUtils.gone(this.binding.tvTagCallable);
        ViewUtils.gone(this.binding.tvTagActiveRecently);
        ViewUtils.gone(this.binding.layoutBlackedTag);
        UnreadBadgeHelper.INSTANCE.alignBadgeToAvatar(this.binding.rivAvatar, this.binding.tvUnread);
        MessageData messageData2 = CollectionsKt.firstOrNull(messageData.getMessageList());
        // Show the first recommended user only when both avatar and name are present
        if (messageData2 == null || !StringUtils.isNotEmpty(messageData2.getAvatar()) || !StringUtils.isNotEmpty(messageData2.getName())) {
            this.binding.rivAvatar.setImageResource(R.drawable.message_icon_server_say_hi);
            this.binding.tvMsg.setText(messageData.getMessage());
        } else {
            RoundedImageView rivAvatar = this.binding.rivAvatar;
            ImageViewKt.loadImageWithCallback$default(rivAvatar, messageData2.getAvatar(), R.drawable.message_icon_server_say_hi, null, 4, null);
            this.binding.tvMsg.setText("为你找到今日缘分[" + messageData2.getName() + "]");
            View vOnlineTag = this.binding.vOnlineTag;
            // The online dot is shown only when online equals 1. Any other value leaves it hidden
            // by the reset above.
            ViewUtils.setVisible(vOnlineTag, messageData2.getOnline() == 1);
        }
        this.binding.tvName.setText(messageData.getName());
        FMTextView tvUnread = this.binding.tvUnread;
        // The badge is hidden for zero or negative counts, but its text is still set. For example,
        // a count of 0 writes "0" into a hidden view.
        ViewUtils.setVisible(tvUnread, messageData.getUnreadNum() > 0);
        this.binding.tvUnread.setText(String.valueOf(messageData.getUnreadNum()));
    }

    @Override
    public void bind(MessageData messageData) {
        this.currentItem = messageData;
        // Clearing before rebinding drops the subscription to the previous row's object when a
        // recycled holder receives a new item.
        this.tagHelper.clear();
        MessageData firstUser = CollectionsKt.firstOrNull(messageData.getMessageList());
        FMLog log = FMLog.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("convert firstUser=");
        sb.append(firstUser != null ? firstUser.getName() : null);
        log.debugIfEnabled("MessageListVH", sb.toString());
        if (firstUser == null) {
            this.tagHelper.bind(messageData);
        } else {
            this.tagHelper.bind(firstUser);
        }
    }

    /**
     * The annotation ties this method to the kvo_update key on MessageData. The method ignores the
     * event contents and redraws the whole row from currentItem.
     */
    @KvoMethodAnnotation(name = "kvo_update", sourceClass = MessageData.class)
    public final void update(KvoEvent event) {
        FMLog.INSTANCE.debugIfEnabled("MessageListVH", "update");
        MessageData messageData = this.currentItem;
        if (messageData == null) {
            return;
        }
        updateView(messageData);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
