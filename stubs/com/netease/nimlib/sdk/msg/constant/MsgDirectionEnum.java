package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's {@code MsgDirectionEnum}: sent by this account or received by it. */
public enum MsgDirectionEnum {
    Out,
    In
}
