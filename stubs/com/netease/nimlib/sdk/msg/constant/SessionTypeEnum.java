package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's {@code SessionTypeEnum}: the kind of conversation. The hub routes P2P. */
public enum SessionTypeEnum {
    None,
    P2P,
    Team,
    System,
    ChatRoom
}
