package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Stand-in for the NetEase IM SDK's {@code IMMessage}: one message of a session, as seen by the account
 * that holds it (the session id is the peer's account). Built by {@code MessageBuilder}.
 */
public interface IMMessage extends Serializable {
    /** Client-side id, the same in the sender's and the receiver's copy. */
    String getUuid();

    /** Hub-side id, set when the message is sent. */
    long getServerId();

    String getSessionId();

    SessionTypeEnum getSessionType();

    MsgTypeEnum getMsgType();

    String getFromAccount();

    long getTime();

    String getContent();

    void setContent(String content);

    MsgDirectionEnum getDirect();

    void setDirect(MsgDirectionEnum direct);

    MsgStatusEnum getStatus();

    void setStatus(MsgStatusEnum status);

    MsgAttachment getAttachment();

    /** Sent along with the message. */
    Map<String, Object> getRemoteExtension();

    void setRemoteExtension(Map<String, Object> remoteExtension);

    /** Kept on this side only. */
    Map<String, Object> getLocalExtension();

    void setLocalExtension(Map<String, Object> localExtension);

    /** Asks the receiver for a read acknowledgement. */
    void setMsgAck();

    boolean hasSendAck();

    /** True once the peer has sent a read receipt covering this message. */
    boolean isRemoteRead();

    MsgThreadOption getThreadOption();
}
