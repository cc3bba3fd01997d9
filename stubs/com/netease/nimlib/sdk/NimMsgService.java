/*
 * Each call reads NimSession.account when it runs and passes it to NimServer, so the work is done
 * at once and a returned future only reports an outcome already decided. Void calls that need an
 * account do nothing while no one is logged in, and the blocking queries give an empty list or
 * zero.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the NetEase IM stand-in: {@link MsgService} and {@link MsgServiceObserve} for the logged-in
 * account, served by {@link NimServer}. Calls made while no one is logged in fail with code 1000.
 */
final class NimMsgService implements MsgService, MsgServiceObserve {
    static final NimMsgService INSTANCE = new NimMsgService();

    private NimMsgService() {
    }

    /**
     * resend is ignored here: a resend goes through NimServer.send like a first send and gets a
     * new serverId and time.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = NimSession.account;
        boolean sent = false;
        if (me == null) {
            message.setStatus(MsgStatusEnum.fail);
        } else {
            sent = NimServer.send(me, (NimMessage) message);
        }
        NimSession.notify(NimSession.MSG_STATUS, message);
        return sent ? NimFuture.success(null) : NimFuture.failed(ResponseCode.RES_EXCEPTION);
    }

    @Override
    public InvocationFuture<Void> saveMessageToLocalEx(IMMessage message, boolean notify, long time) {
        String me = NimSession.account;
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        ((NimMessage) message).setTime(time);
        NimServer.saveLocal(me, (NimMessage) message, notify);
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
            int limit, boolean asc) {
        String me = NimSession.account;
        return me == null ? NimFuture.failed(ResponseCode.RES_EXCEPTION)
                : NimFuture.success(NimServer.query(me, anchor, direction, limit, asc));
    }

    @Override
    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit,
            boolean asc) {
        String me = NimSession.account;
        return me == null ? Collections.emptyList() : NimServer.query(me, anchor, direction, limit, asc);
    }

    /**
     * Only the message is used. The push text, payload, badge flag, postscript and attach are
     * ignored, and the peer's RevokeMsgNotification carries just the message and the revoking
     * account.
     */
    @Override
    public InvocationFuture<Void> revokeMessage(IMMessage message, String customApnsText,
            Map<String, Object> pushPayload, boolean shouldUpdateBadge, String postscript, String attach) {
        String me = NimSession.account;
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        return NimServer.revoke(me, message) ? NimFuture.success(null) : NimFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    @Override
    public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
        String me = NimSession.account;
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        NimServer.sendNotification(me, notification);
        return NimFuture.success(null);
    }

    @Override
    public InvocationFuture<Void> sendMessageReceipt(String sessionId, IMMessage message) {
        String me = NimSession.account;
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_EXCEPTION);
        }
        NimServer.receipt(me, sessionId, message.getTime());
        return NimFuture.success(null);
    }

    @Override
    public void updateIMMessage(IMMessage message) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.update(me, message, false);
        }
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.update(me, message, true);
        }
    }

    @Override
    public void deleteChattingHistory(IMMessage message) {
        deleteChattingHistory(Collections.singletonList(message), false);
    }

    /**
     * ignore is unused. Stored copies are matched by uuid, and messages not in the history are
     * skipped.
     */
    @Override
    public void deleteChattingHistory(List<IMMessage> messages, boolean ignore) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.delete(me, messages);
        }
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.clearHistory(me, account);
        }
    }

    @Override
    public void deleteRecentContact2(String account, SessionTypeEnum sessionType) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.deleteRecent(me, account);
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        String me = NimSession.account;
        if (me != null) {
            NimServer.clearUnread(me, account);
        }
    }

    @Override
    public int getTotalUnreadCount() {
        String me = NimSession.account;
        return me == null ? 0 : NimServer.totalUnread(me);
    }

    @Override
    public List<RecentContact> queryRecentContactsBlock() {
        String me = NimSession.account;
        return me == null ? Collections.<RecentContact>emptyList() : NimServer.recents(me);
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        NimSession.chattingAccount = account == null || account.isEmpty() ? null : account;
        if (NimSession.chattingAccount != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimSession.parser = parser;
    }

    @Override
    public void registerIMMessageFilter(IMMessageFilter filter) {
        NimSession.filter = filter;
    }

    /** No speech recognizer runs in this process, so the request fails with code 1000. */
    @Override
    public InvocationFuture<String> transVoiceToTextEnableForce(String voiceUrl, String path, long duration,
            String sceneName, boolean enableForce) {
        return NimFuture.failed(ResponseCode.RES_EXCEPTION);
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimSession.observe(NimSession.RECEIVE, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        NimSession.observe(NimSession.MSG_STATUS, observer, register);
    }

    @Override
    public void observeMessageReceipt(Observer<List<MessageReceipt>> observer, boolean register) {
        NimSession.observe(NimSession.RECEIPT, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        NimSession.observe(NimSession.REVOKE, observer, register);
    }

    @Override
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimSession.observe(NimSession.RECENT, observer, register);
    }

    @Override
    public void observeRecentContactDeleted(Observer<RecentContact> observer, boolean register) {
        NimSession.observe(NimSession.RECENT_DELETED, observer, register);
    }

    @Override
    public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        NimSession.observe(NimSession.CUSTOM, observer, register);
    }
}
