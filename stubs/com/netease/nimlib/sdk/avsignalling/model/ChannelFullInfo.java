package com.netease.nimlib.sdk.avsignalling.model;

import java.io.Serializable;
import java.util.List;

/** Stand-in for the NetEase IM SDK's {@code ChannelFullInfo}: a channel and the accounts in it. */
public class ChannelFullInfo implements Serializable {
    private final ChannelBaseInfo channelBaseInfo;
    private final List<String> members;

    public ChannelFullInfo(ChannelBaseInfo channelBaseInfo, List<String> members) {
        this.channelBaseInfo = channelBaseInfo;
        this.members = members;
    }

    @Override
    public String toString() {
        return "ChannelFullInfo{" + channelBaseInfo + ", members=" + members + "}";
    }
}
