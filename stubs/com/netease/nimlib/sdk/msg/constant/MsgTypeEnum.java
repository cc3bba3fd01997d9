package com.netease.nimlib.sdk.msg.constant;

/** Stand-in for the NetEase IM SDK's {@code MsgTypeEnum}: what a message carries ({@code undef}: an empty anchor). */
public enum MsgTypeEnum {
    undef,
    text,
    image,
    audio,
    video,
    custom
}
