package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's {@code MsgStatusEnum}: a message's state. */
public enum MsgStatusEnum {
    draft,
    sending,
    success,
    fail,
    read,
    unread
}
