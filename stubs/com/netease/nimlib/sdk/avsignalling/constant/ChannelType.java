package com.netease.nimlib.sdk.avsignalling.constant;

/** Stand-in for the NetEase IM SDK's signalling {@code ChannelType}: what a call channel is for. */
public enum ChannelType {
    AUDIO,
    VIDEO,
    CUSTOM
}
