/*
 * Holds a chat conversation's messages for a list. New messages are appended at the end and older
 * pages are inserted at the front, skipping any message whose client id is already held.
 * Conversation-wide values (receipt time, remote user info, and the current user's read time
 * looked up by imId) are written onto each message when it is bound. setReceiptTime and
 * setRemoteUserInfo also push their values to messages already held. Holders come from a factory
 * by view type and get the listeners and bubble properties before binding. Reading the view type
 * of position 3 can fire a one-time load-history callback, which updateHistoryState and reset
 * re-arm.
 */
package app.chat2;

import android.text.TextUtils;
import android.view.ViewGroup;

import app.chat.ChatHelper;
import app.chat.holder.BubbleBackgroundConfig;
import app.chat.holder.ChatViewHolderFactory;
import appcontext.AppContextHolder;

import chat.ChatBaseMessageViewHolder;

import chat3.MessageActionListener;
import chat3.MessageItemListener;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.appbase.db.user.ImUserInfo;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import adapter.BaseMultiAdapter;

public final class ChatMessageAdapter extends BaseMultiAdapter<FLIMMessage, ChatBaseMessageViewHolder> {
    public static final Companion Companion = new Companion();
    private static final String TAG = "ChatMessageAdapter";
    public final ChatViewHolderFactory holderFactory;
    public MessageActionListener callback;
    /**
     * Conversation id used in convert to fetch the current user's read time; it is empty after
     * construction and after reset.
     */
    public String imId;
    public MessageItemListener actionListener;
    /**
     * historyEnabled, noMoreHistory and promptShown together decide whether getItemViewType asks
     * the callback for older messages.
     */
    public boolean historyEnabled;
    public BubbleBackgroundConfig messageProperties;
    public boolean noMoreHistory;
    /**
     * Only raised through setReceiptTime; reset puts it back to 0.
     */
    public long receiptTime;
    public UserInfo remoteUserInfo;
    public boolean promptShown;

    public ChatMessageAdapter() {
        super(new ArrayList());
        this.imId = "";
        this.holderFactory = new ChatViewHolderFactory();
    }

    /**
     * The item count is read before addData, so the range notification starts at the old end: with
     * 10 items held and 3 new messages kept, positions 10 to 12 are notified. Incoming messages
     * are not checked against each other, only against those already held.
     */
    public final void addDistinctMessages(List<FLIMMessage> list) {
        boolean duplicate;
        int itemCount = getItemCount();
        List newMessages = new ArrayList();
        if (getData().size() > 0) {
            // Skip messages whose client id is already in the adapter
            for (FLIMMessage message : list) {
                duplicate = false;
                // Scans a copy of the data and keeps going after a match, so the flag only records
                // whether any held message shares the id; Objects.equals counts two null ids as
                // equal.
                for (FLIMMessage existing : CollectionsKt.toList(getData())) {
                    if (Objects.equals(message.getClientId(), existing.getClientId())) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    newMessages.add(message);
                }
            }
        } else {
            // With nothing held, the whole list is taken without any id check.
            newMessages.addAll(list);
        }
        addData(newMessages);
        notifyItemRangeInserted(itemCount, newMessages.size());
    }

    /**
     * Appends without a duplicate check and notifies the one position equal to the count read
     * before adding.
     */
    public final void addMessage(FLIMMessage msg) {
        int itemCount = getItemCount();
        addData(msg);
        notifyItemInserted(itemCount);
    }

    public final void clearMessages() {
        setNewData(new ArrayList());
    }

    /**
     * The previous message is the data item above this holder. Adapter positions count headers, so
     * one is subtracted for the row itself and the header count is subtracted as well. With one
     * header, the first message sits at adapter position 1, which gives index -1 and no previous
     * message.
     */
    @Override
    public void convert(ChatBaseMessageViewHolder holder, FLIMMessage data) {
        int previousIndex = holder.getAbsoluteAdapterPosition() - 1 - getHeaderLayoutCount();
        FLIMMessage previousMessage = previousIndex >= 0 ? getItem(previousIndex) : null;
        ChatBaseMessageViewHolder messageHolder = holder;
        messageHolder.setListener(callback);
        messageHolder.setContentListener(actionListener);
        // No properties are passed to the holder while none have been set.
        if (messageProperties != null) {
            messageHolder.setProperties(messageProperties);
        }
        // These values are rewritten on every bind, so each message always carries the adapter's
        // latest receipt time and remote user.
        data.setReceiptTime(receiptTime);
        data.setRemoteUser(remoteUserInfo);

        // The read time is copied only when ChatHelper returns info for imId; otherwise the
        // message keeps what it had.
        ImUserInfo userInfoIfCurrent = ChatHelper.INSTANCE.getUserInfoIfCurrent(imId);
        if (userInfoIfCurrent != null) {
            data.setLastMsgSelfReadTime(userInfoIfCurrent.getLastMsgSelfReadTime());
        }

        // A failing bind is rethrown in debug builds and only logged otherwise, so one bad message
        // does not stop the list there.
        try {
            messageHolder.bindMessage(data, previousMessage);
        } catch (Exception e) {
            if (AppContextHolder.INSTANCE.isDebugBuild()) {
                throw e;
            }
            FMLog.INSTANCE.error(TAG, "bind data exception=" + e);
        }
    }

    /**
     * Uses the same client-id filtering as addDistinctMessages, then inserts the kept messages at
     * index 0 in their given order; unlike addDistinctMessages, it makes no explicit notify call
     * here.
     */
    public final void prependMessages(List<FLIMMessage> msgList) {
        boolean duplicate;
        List newMessages = new ArrayList();
        if (getData().size() > 0) {
            for (FLIMMessage message : msgList) {
                duplicate = false;
                for (FLIMMessage existing : CollectionsKt.toList(getData())) {
                    if (Objects.equals(message.getClientId(), existing.getClientId())) {
                        duplicate = true;
                    }
                }
                if (!duplicate) {
                    newMessages.add(message);
                }
            }
        } else {
            newMessages.addAll(msgList);
        }
        addData(0, newMessages);
    }

    /**
     * Returns null when there are no messages, as does getLastMessage.
     */
    public final FLIMMessage getFirstMessage() {
        return CollectionsKt.firstOrNull(getData());
    }

    public final FLIMMessage getLastMessage() {
        return CollectionsKt.lastOrNull(getData());
    }

    /**
     * Relies on FLIMMessage equality and returns -1 when the message is absent.
     */
    public final int indexOfMessage(FLIMMessage msg) {
        return getData().indexOf(msg);
    }

    public final List<FLIMMessage> getMessages() {
        return getData();
    }

    @Override
    public ChatBaseMessageViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return this.holderFactory.createViewHolder(parent, viewType);
    }

    /**
     * A message that is not held (index -1) is ignored.
     */
    public final void removeMessage(FLIMMessage message) {
        int index = indexOfMessage(message);
        if (index >= 0) {
            remove(index);
        }
    }

    /**
     * Clears per-conversation state and messages, but keeps the listeners, historyEnabled and
     * messageProperties.
     */
    public final void reset() {
        remoteUserInfo = null;
        imId = "";
        receiptTime = 0L;
        promptShown = false;
        noMoreHistory = false;
        clearMessages();
    }

    /**
     * Walks from the end backward, so the most recently added message with this id is returned;
     * TextUtils.equals treats two null ids as equal.
     */
    public final FLIMMessage findMessageByClientId(String clientId) {
        if (getItemCount() <= 0) {
            return null;
        }
        for (int index = getData().size() - 1; -1 < index; index--) {
            if (TextUtils.equals(clientId, getData().get(index).getClientId())) {
                return getData().get(index);
            }
        }
        return null;
    }

    public final void setHistoryEnabled(boolean enabled) {
        this.historyEnabled = enabled;
    }

    public final void setCallback(MessageActionListener callback) {
        this.callback = callback;
    }

    /**
     * Clearing promptShown lets the next read of position 3 fire again; hasMore false instead
     * blocks it through noMoreHistory.
     */
    public final void updateHistoryState(boolean hasMore) {
        this.promptShown = false;
        this.noMoreHistory = !hasMore;
    }

    public final void setImId(String imId) {
        this.imId = imId;
    }

    public final void setMessageProperties(BubbleBackgroundConfig properties) {
        this.messageProperties = properties;
    }

    public final void setActionListener(MessageItemListener listener) {
        this.actionListener = listener;
    }

    /**
     * The receipt time only moves forward. With 500 stored, a call with 400 or 500 returns at
     * once, while 600 is stored and applied to every held message.
     */
    public final void setReceiptTime(long time) {
        if (time <= this.receiptTime) {
            return;
        }
        this.receiptTime = time;
        for (FLIMMessage message : getData()) {
            message.updateReceiptTime(time);
        }
    }

    /**
     * userInfo must not be null, since its uid is read for the log line before anything is stored;
     * messages added later receive it in convert.
     */
    public final void setRemoteUserInfo(UserInfo userInfo) {
        FMLog log = FMLog.INSTANCE;
        String tag = TAG;
        log.info(tag, "setRemoteUserInfo size=" + getData().size() + ", info=" + userInfo.getUid());
        this.remoteUserInfo = userInfo;
        for (FLIMMessage message : getData()) {
            message.updateRemoteUserInfo(userInfo);
        }
    }

    /**
     * The IM message uuid is matched against client ids, newest first; a status for a message that
     * is not held is dropped.
     */
    public final void updateMessageStatus(IMMessage imMsg) {
        FLIMMessage message = findMessageByClientId(imMsg.getUuid());
        if (message != null) {
            message.updateMessageStatus(imMsg.getStatus());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When position 3 is reached, hand the first message to the listener once
        if (position == 3 && this.historyEnabled && !this.noMoreHistory && !this.promptShown) {
            // getItem(0) is the first data item, the oldest one after prepends. If it is null
            // nothing fires and promptShown stays false, so a later read retries. promptShown is
            // set even when no callback is attached.
            FLIMMessage firstMessage = getItem(0);
            if (firstMessage != null) {
                MessageActionListener messageActionListener = this.callback;
                if (messageActionListener != null) {
                    messageActionListener.onLoadHistory(firstMessage);
                }
                this.promptShown = true;
            }
        }
        return super.getItemViewType(position);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
