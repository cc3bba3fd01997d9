package com.netease.nimlib.sdk.avsignalling.constant;

/** Stand-in for the NetEase IM SDK's {@code SignallingEventType}: the kind of a channel event. */
public enum SignallingEventType {
    CLOSE,
    JOIN,
    INVITE,
    CANCEL_INVITE,
    REJECT,
    ACCEPT,
    LEAVE,
    CONTROL
}
