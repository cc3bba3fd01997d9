/*
 * Declares conversation and contact-list operations whose results arrive through Kotlin Function1
 * callbacks rather than return values. A ServiceProvider proxy builds ConversationApiService as
 * the implementation, and @Keep stops code shrinking from removing or renaming the interface.
 */
package com.drarirel.veltania.message.api;

import androidx.annotation.Keep;

import com.drarirel.veltania.appbase.db.message.MessageData;

import app.message.listener.MessageListCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Keep
public interface IConversationApiService {
    void clearHistoryContact();

    void clearServerSayHiContact();

    void clearStrangerMessage(Function1<? super Boolean, Unit> callback);

    void clearUserSayHiContact();

    void deleteConversation(MessageData messageData, boolean deleteMessages, int position);

    void getHistoryList(Function1<? super List<MessageData>, Unit> callback);

    void getMessageTabFirstUnreadMessage(Function1<? super MessageData, Unit> callback);

    void getNextUnreadMsg(String sessionId, Function1<? super MessageData, Unit> callback);

    void getServerSayHiList(Function1<? super List<MessageData>, Unit> callback);

    void getUserSayHiList(Function1<? super List<MessageData>, Unit> callback);

    void getTorroToEntranceInfo();

    void initService();

    void messageTopOperate(MessageData messageData);

    void refreshList();

    void setConversationListener(MessageListCallback messageListCallback);

    void startUpdateUserOnlineTag(boolean force);

    // Fills in default argument values for callers that omit them
    public static final class DefaultImpls {
        /**
         * Bit 1 of mask marks force as omitted, so mask 1 calls startUpdateUserOnlineTag(false)
         * whatever force holds, while mask 0 passes force through. A non-null handler is rejected
         * with UnsupportedOperationException before any call is made.
         */
        public static void startUpdateUserOnlineTag$default(IConversationApiService service, boolean force, int mask, Object handler) {
            if (handler == null) {
                if ((mask & 1) != 0) {
                    force = false;
                }
                service.startUpdateUserOnlineTag(force);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startUpdateUserOnlineTag");
        }
    }
}
