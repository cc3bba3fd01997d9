package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

/** Part of the NetEase IM stand-in: one conversation in an account's recent contacts. */
final class NimRecentContact implements RecentContact {
    final String contactId;
    int unreadCount;
    private String content;
    private MsgAttachment attachment;
    private long time;

    NimRecentContact(String contactId) {
        this.contactId = contactId;
    }

    /** Takes {@code message} as the latest of the conversation. */
    void update(NimMessage message) {
        content = message.getContent();
        attachment = message.getAttachment();
        time = message.getTime();
    }

    @Override
    public String getContactId() {
        return contactId;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public MsgAttachment getAttachment() {
        return attachment;
    }
}
