package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's {@code MsgService}: sending, storing and querying the logged-in
 * account's messages, its recent contacts and unread counts.
 */
public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    /** Stores a message made on this side at {@code time}; with {@code notify} the receive observers hear of it. */
    InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time);

    /**
     * Up to {@code limit} messages of the anchor's session next to the anchor's time, in the given
     * direction; sorted oldest first when {@code asc}, else newest first.
     */
    InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit,
            boolean asc);

    /** {@link #queryMessageListEx}, answered on the calling thread. */
    List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc);

    /** Takes back a sent message on both sides; the peer hears of it through the revoke observer. */
    InvocationFuture<Void> revokeMessage(IMMessage message, String customApnsText, Map<String, Object> pushPayload,
            boolean shouldUpdateBadge, String postscript, String attach);

    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

    /** Tells the peer {@code sessionId} that this account has read its messages up to {@code message}. */
    InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message);

    /** Stores the message's current fields in its stored copy. */
    void updateIMMessage(IMMessage message);

    /** Stores the message's current status in its stored copy. */
    void updateIMMessageStatus(IMMessage message);

    void deleteChattingHistory(IMMessage message);

    void deleteChattingHistory(List<IMMessage> messages, boolean ignore);

    /** Deletes all messages of the session; its recent contact stays. */
    void clearChattingHistory(String account, SessionTypeEnum sessionType);

    void deleteRecentContact2(String account, SessionTypeEnum sessionType);

    void clearUnreadCount(String account, SessionTypeEnum sessionType);

    int getTotalUnreadCount();

    /** The logged-in account's recent contacts, newest first (none while no one is logged in). */
    List<RecentContact> queryRecentContactsBlock();

    /** The session on screen: its messages add no unread count. An empty account means none. */
    void setChattingAccount(String account, SessionTypeEnum sessionType);

    void registerCustomAttachmentParser(MsgAttachmentParser parser);

    void registerIMMessageFilter(IMMessageFilter filter);

    /** Speech to text of a voice message. */
    InvocationFuture<String> transVoiceToTextEnableForce(String voiceUrl, String path, long duration, String sceneName,
            boolean enableForce);
}
