/*
 * Hosts a chat message list and a notification strip that are inflated from a layout binding.
 * Message operations are passed through to the inner ChatMessageListView. Scroll starts in that
 * list are relayed to an optional ScrollListener. The view keeps the chat's IM id so that
 * replaceMessageByServerId can build revoke placeholders. The strip shows either a network error
 * or a typing notice, and the last call decides which one is visible.
 */
package com.drarirel.veltania.message.chat.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.chat.ui.message.ChatMessageListView;
import com.drarirel.veltania.message.databinding.LayoutMessageUserChatBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import chat3.MessageActionListener;
import chat3.MessageItemListener;
import chat3.MessageListCallback;

import app.im.MessageFactory;

public final class ChatContentView extends FrameLayout {

    public static final Companion Companion = new Companion(null);
    /**
     * Created once in each constructor and attached to this view, so every message call goes
     * through binding.messageView.
     */
    public final LayoutMessageUserChatBinding binding;

    /**
     * setImId writes this and also passes it to the list view, while setMChatImId only stores it
     * here. replaceMessageByServerId reads it when building the revoke message.
     */
    public String mChatImId = "";
    /**
     * May be null, so each use checks it first.
     */
    public ScrollListener listener;

    /**
     * Called each time the inner message list starts scrolling.
     */
    public interface ScrollListener {
        void onScrollStart();
    }

    /**
     * All three constructors run the same inflation and listener wiring, so a change to that setup
     * has to be made in each of them.
     */
    public ChatContentView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageUserChatBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026atBinding::inflate, this)");
        // The listener is fetched through getMListener when the event fires, so a listener set
        // after construction still gets events. Touch events are ignored.
        this.binding.messageView.setOnListViewEventListener(new ChatMessageListView.ListViewEventListener() {
            @Override
            public void onListViewStartScroll() {
                ScrollListener mListener = ChatContentView.this.getMListener();
                if (mListener != null) {
                    mListener.onScrollStart();
                }
            }

            @Override
            public void onListViewTouched() {
            }
        });
    }

    /**
     * Same setup as the single-argument constructor, used when the view is inflated from XML.
     */
    public ChatContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageUserChatBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026atBinding::inflate, this)");
        this.binding.messageView.setOnListViewEventListener(new ChatMessageListView.ListViewEventListener() {
            @Override
            public void onListViewStartScroll() {
                ScrollListener mListener = ChatContentView.this.getMListener();
                if (mListener != null) {
                    mListener.onScrollStart();
                }
            }

            @Override
            public void onListViewTouched() {
            }
        });
    }

    /**
     * Same setup again, with a default style attribute passed to FrameLayout.
     */
    public ChatContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
        this.binding = LayoutMessageUserChatBinding.inflate(inflater, this);
        Intrinsics.checkNotNullExpressionValue(this.binding, "viewBindingInflate(Layou\u2026atBinding::inflate, this)");
        this.binding.messageView.setOnListViewEventListener(new ChatMessageListView.ListViewEventListener() {
            @Override
            public void onListViewStartScroll() {
                ScrollListener mListener = ChatContentView.this.getMListener();
                if (mListener != null) {
                    mListener.onScrollStart();
                }
            }

            @Override
            public void onListViewTouched() {
            }
        });
    }

    public final void showUserInfo(UserInfo userInfo) {
        Intrinsics.checkNotNullParameter(userInfo, "userInfo");
        this.binding.messageView.addChatUserInfoCard(userInfo);
    }

    public final void setMessages(List<FLIMMessage> messageList) {
        Intrinsics.checkNotNullParameter(messageList, "messageList");
        this.binding.messageView.setMessageList(messageList);
    }

    public final void addMessage(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.binding.messageView.addMessage(message);
    }

    public final void addMessages(List<FLIMMessage> messageList) {
        Intrinsics.checkNotNullParameter(messageList, "messageList");
        this.binding.messageView.addMessages(messageList);
    }

    public final void clearMessages() {
        this.binding.messageView.clearMessages();
    }

    public final void removeMessage(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.binding.messageView.removeMessage(message);
    }

    public final void hideUserInfoCard() {
        this.binding.messageView.hideUserInfoCard();
    }

    public final FLIMMessage getLastMsg() {
        return this.binding.messageView.getLastMsg();
    }

    public final String getMChatImId() {
        return this.mChatImId;
    }

    public final ScrollListener getMListener() {
        return this.listener;
    }

    /**
     * Gives callers direct access to the inner list for operations this wrapper does not forward.
     */
    public final ChatMessageListView getMessageListView() {
        ChatMessageListView chatMessageListView = this.binding.messageView;
        Intrinsics.checkNotNullExpressionValue(chatMessageListView, "vb.messageView");
        return chatMessageListView;
    }

    public final void replaceMessageByServerId(long serverMsgId, boolean isBySelf) {
        // Searches from the newest message backwards and replaces the first match in place
        int size = this.binding.messageView.getMessageAdapter().getData().size() - 1;
        // The loop starts at the last index, so an empty list starts at -1 and skips the loop. For
        // example, with 5 messages the indices checked are 4, 3, 2 and so on. If index 2 matches,
        // only that message is replaced, and an id that matches nothing leaves the list unchanged.
        while (-1 < size) {
            FLIMMessage flimMessage = this.binding.messageView.getMessageAdapter().getData().get(size);
            if (flimMessage.getServerId() == serverMsgId) {
                // Removal comes first so that inserting at the same index puts the placeholder
                // where the original was. The method returns right after, so the shifted index is
                // never reused.
                this.binding.messageView.removeMessage(flimMessage);
                // Uses mChatImId as it stands at call time, so setImId should come before any
                // revoke replacement.
                this.binding.messageView.insertMessageAt(MessageFactory.instance.buildRevokeMessage(this.mChatImId, isBySelf), size);
                return;
            }
            size--;
        }
    }

    public final void scrollToBottom() {
        this.binding.messageView.scrollToBottom();
    }

    /**
     * Use this rather than setMChatImId when the list view also needs the id.
     */
    public final void setImId(String imAccId) {
        Intrinsics.checkNotNullParameter(imAccId, "imAccId");
        this.mChatImId = imAccId;
        this.binding.messageView.setImId(imAccId);
    }

    public final void setItemClickListener(MessageActionListener itemClickListener) {
        this.binding.messageView.setItemClickListener(itemClickListener);
    }

    public final void setLoadHandler(MessageListCallback handler) {
        this.binding.messageView.setLoadHandler(handler);
    }

    public final void setLoadHistoryComplete(boolean isComplete) {
        this.binding.messageView.setLoadHistoryComplete(isComplete);
    }

    /**
     * Updates only the local copy, so the inner list view keeps whatever id setImId last gave it.
     */
    public final void setMChatImId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mChatImId = str;
    }

    /**
     * Passing null stops scroll-start relaying, because the relay checks for null.
     */
    public final void setMListener(ScrollListener scrollListener) {
        this.listener = scrollListener;
    }

    public final void setMessageReader(MessageItemListener messageReader) {
        this.binding.messageView.setMessageReader(messageReader);
    }

    /**
     * The strip is shared with setTypeState, so whichever call comes last wins: typing off hides
     * it even while the network is down.
     */
    public final void setNetWorkState(boolean isNetWordOk) {
        // Hiding here also removes a typing notice that was showing.
        if (isNetWordOk) {
            this.binding.tvNotification.setVisibility(View.GONE);
            return;
        }
        // The strip's text is replaced too, so a typing notice shown before does not stay.
        this.binding.tvNotification.setVisibility(View.VISIBLE);
        // Text size, color, background and text are all set, so the strip is fully restyled
        // whatever setTypeState left on it.
        this.binding.tvNotification.setTextSize(14.0f);
        this.binding.tvNotification.setTextColor(-239254);
        this.binding.tvNotification.setBackgroundColor(-72730);
        this.binding.tvNotification.setText(R.string.str_error_network);
    }

    public final void setTypeState(boolean isTyping) {
        if (isTyping) {
            this.binding.tvNotification.setVisibility(View.VISIBLE);
            // Like the network branch, this sets every style property, so switching between the
            // two states leaves no leftover styling. The background here comes from a resource,
            // while the network branch uses a color value.
            this.binding.tvNotification.setTextColor(-13421773);
            this.binding.tvNotification.setBackgroundResource(R.color.white);
            this.binding.tvNotification.setTextSize(10.0f);
            this.binding.tvNotification.setText(R.string.chat_message_is_typing);
            return;
        }
        // A network error shown earlier is hidden as well.
        this.binding.tvNotification.setVisibility(View.GONE);
    }

    public final void updateMessage(FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.binding.messageView.updateMessage(message);
    }

    /**
     * Holds no members, and the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
