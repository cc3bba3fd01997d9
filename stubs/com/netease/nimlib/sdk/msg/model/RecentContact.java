package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** Stand-in for the NetEase IM SDK's {@code RecentContact}: a conversation's latest message and unread count. */
public interface RecentContact {
    /** The peer's account (the session id). */
    String getContactId();

    /** The latest message's time. */
    long getTime();

    int getUnreadCount();

    /** The latest message's text. */
    String getContent();

    /** The latest message's attachment, or null. */
    MsgAttachment getAttachment();
}
