/*
 * Each message starts with a random 32-character hex uuid, the account logged in when it was
 * built, the current time, direction Out and status sending. The hub, not a remote server, later
 * sets serverId, sender and time through stamp. copy and copyForPeer make the instances the hub
 * stores and delivers.
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MsgThreadOption;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Part of the NetEase IM stand-in: the {@link IMMessage} that {@code MessageBuilder} makes. A new message
 * is outgoing, from the logged-in account, stamped now; the hub keeps its own copies of it.
 */
public final class NimMessage implements IMMessage {
    private String uuid = UUID.randomUUID().toString().replace("-", "");
    private long serverId;
    private String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String fromAccount = NimSession.account;
    private long time = System.currentTimeMillis();
    private String content;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private boolean msgAck;
    private boolean remoteRead;
    private final MsgThreadOption threadOption = new MsgThreadOption();

    public NimMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content,
            MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
    }

    /** A copy of its own, as the hub stores and hands out; the attachment is rebuilt from its JSON. */
    NimMessage copy(boolean send) {
        NimMessage c = new NimMessage(sessionId, sessionType, msgType, content, NimServer.copyAttachment(attachment, send));
        c.uuid = uuid;
        c.serverId = serverId;
        c.fromAccount = fromAccount;
        c.time = time;
        c.direct = direct;
        c.status = status;
        c.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
        // The copy made for sending drops the local extension, so a peer's copy never carries it;
        // stored copies get their own map.
        c.localExtension = send || localExtension == null ? null : new HashMap<>(localExtension);
        c.msgAck = msgAck;
        c.remoteRead = remoteRead;
        return c;
    }

    /** The copy the peer gets: incoming, in the session with the sender. */
    NimMessage copyForPeer() {
        NimMessage c = copy(true);
        c.sessionId = fromAccount;
        c.direct = MsgDirectionEnum.In;
        c.status = MsgStatusEnum.success;
        c.remoteRead = false;
        return c;
    }

    void stamp(String fromAccount, long serverId, long time) {
        this.fromAccount = fromAccount;
        this.serverId = serverId;
        this.time = time;
        this.direct = MsgDirectionEnum.Out;
    }

    void setRemoteRead(boolean remoteRead) {
        this.remoteRead = remoteRead;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public long getServerId() {
        return serverId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public MsgDirectionEnum getDirect() {
        return direct;
    }

    @Override
    public void setDirect(MsgDirectionEnum direct) {
        this.direct = direct;
    }

    @Override
    public MsgStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }

    @Override
    public Map<String, Object> getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public void setRemoteExtension(Map<String, Object> remoteExtension) {
        this.remoteExtension = remoteExtension;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    @Override
    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    @Override
    public void setMsgAck() {
        msgAck = true;
    }

    @Override
    public boolean hasSendAck() {
        return msgAck;
    }

    @Override
    public boolean isRemoteRead() {
        return remoteRead;
    }

    @Override
    public MsgThreadOption getThreadOption() {
        return threadOption;
    }

    @Override
    public String toString() {
        return "IMMessage{uuid=" + uuid + ", session=" + sessionId + ", type=" + msgType + ", direct=" + direct
                + ", status=" + status + ", time=" + time + ", content=" + content + "}";
    }
}
