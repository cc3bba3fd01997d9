package com.drarirel.veltania.message.chat.ui.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.message.chat.ui.ChatUserInfoLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.chat2.ChatMessageAdapter;
import chat3.MessageActionListener;
import chat3.MessageItemListener;
import chat3.MessageListCallback;

/**
 * The chat's message list: a RecyclerView over a {@link ChatMessageAdapter}, newest message at the
 * bottom, with the peer's info card as its header. The load handler hears every batch and every
 * single message put into the list.
 */
public final class ChatMessageListView extends RecyclerView {

    /** Scroll and touch events of the list. */
    public interface ListViewEventListener {
        void onListViewStartScroll();

        void onListViewTouched();
    }

    private final ChatMessageAdapter messageAdapter = new ChatMessageAdapter();
    private ListViewEventListener eventListener;
    private MessageListCallback loadHandler;
    private ChatUserInfoLayout userInfoCard;

    public ChatMessageListView(Context context) {
        this(context, null);
    }

    public ChatMessageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(messageAdapter);
        messageAdapter.setHistoryEnabled(true);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING && eventListener != null) {
                    eventListener.onListViewStartScroll();
                }
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN && eventListener != null) {
            eventListener.onListViewTouched();
        }
        return super.onTouchEvent(e);
    }

    public void setOnListViewEventListener(ListViewEventListener listener) {
        this.eventListener = listener;
    }

    public ChatMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public void setImId(String imId) {
        messageAdapter.setImId(imId);
    }

    public void setItemClickListener(MessageActionListener listener) {
        messageAdapter.setCallback(listener);
    }

    public void setMessageReader(MessageItemListener listener) {
        messageAdapter.setActionListener(listener);
    }

    public void setLoadHandler(MessageListCallback handler) {
        this.loadHandler = handler;
    }

    /** Whether all history is loaded; while it is not, reaching the top asks for more. */
    public void setLoadHistoryComplete(boolean isComplete) {
        messageAdapter.updateHistoryState(!isComplete);
    }

    /** Shows the peer's profile card above the messages (once; later calls update it). */
    public void addChatUserInfoCard(UserInfo userInfo) {
        if (userInfoCard == null) {
            userInfoCard = new ChatUserInfoLayout(getContext());
            messageAdapter.addHeaderView(userInfoCard);
        }
        userInfoCard.setUserInfo(userInfo);
        messageAdapter.setRemoteUserInfo(userInfo);
    }

    public void hideUserInfoCard() {
        if (userInfoCard != null) {
            messageAdapter.removeHeaderView(userInfoCard);
            userInfoCard = null;
        }
    }

    public void setMessageList(List<FLIMMessage> messages) {
        messageAdapter.setNewData(new ArrayList<>(messages));
        if (loadHandler != null) {
            loadHandler.onMessagesLoaded(messages);
        }
        scrollToBottom();
    }

    public void addMessages(List<FLIMMessage> messages) {
        messageAdapter.addDistinctMessages(messages);
        if (loadHandler != null) {
            loadHandler.onMessagesLoaded(messages);
        }
        scrollToBottom();
    }

    public void addMessage(FLIMMessage message) {
        messageAdapter.addMessage(message);
        if (loadHandler != null) {
            loadHandler.onMessageAdded(message);
        }
        scrollToBottom();
    }

    public void insertMessageAt(FLIMMessage message, int index) {
        messageAdapter.addData(index, message);
    }

    public void clearMessages() {
        messageAdapter.clearMessages();
    }

    public void removeMessage(FLIMMessage message) {
        messageAdapter.removeMessage(message);
    }

    /** Redraws the row of the message with the same client id. */
    public void updateMessage(FLIMMessage message) {
        List<FLIMMessage> data = messageAdapter.getData();
        for (int i = data.size() - 1; i >= 0; i--) {
            if (Objects.equals(data.get(i).getClientId(), message.getClientId())) {
                data.set(i, message);
                messageAdapter.notifyItemChanged(i + messageAdapter.getHeaderLayoutCount());
                return;
            }
        }
    }

    public FLIMMessage getLastMsg() {
        return messageAdapter.getLastMessage();
    }

    public int getItemCount() {
        return messageAdapter.getData().size();
    }

    /** The peer has read everything sent up to {@code time}. */
    @SuppressLint("NotifyDataSetChanged")
    public void setP2PReceipt(long time) {
        messageAdapter.setReceiptTime(time);
        messageAdapter.notifyDataSetChanged();
    }

    public List<FLIMMessage> getMessagesByType(int type) {
        List<FLIMMessage> list = new ArrayList<>();
        for (FLIMMessage message : messageAdapter.getData()) {
            if (message.getFLMsgType() == type) {
                list.add(message);
            }
        }
        return list;
    }

    public void scrollToBottom() {
        int count = messageAdapter.getItemCount();
        if (count > 0) {
            scrollToPosition(count - 1);
        }
    }
}
