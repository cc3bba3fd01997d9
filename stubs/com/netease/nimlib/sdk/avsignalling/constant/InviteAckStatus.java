package com.netease.nimlib.sdk.avsignalling.constant;

/** Stand-in for the NetEase IM SDK's {@code InviteAckStatus}: the invitee's answer to an invite. */
public enum InviteAckStatus {
    ACCEPT,
    REJECT
}
