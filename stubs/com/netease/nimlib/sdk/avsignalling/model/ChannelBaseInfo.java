package com.netease.nimlib.sdk.avsignalling.model;

import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's {@code ChannelBaseInfo}: a signalling channel, as made by its creator. */
public class ChannelBaseInfo implements Serializable {
    private final String channelId;
    private final String channelName;
    private final ChannelType type;
    private final String creatorAccountId;

    public ChannelBaseInfo(String channelId, String channelName, ChannelType type, String creatorAccountId) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.type = type;
        this.creatorAccountId = creatorAccountId;
    }

    /**
     * Only the id and name have getters here; the SDK's class also exposes the type and the
     * creator.
     */
    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    @Override
    public String toString() {
        return "ChannelBaseInfo{channelId=" + channelId + ", name=" + channelName + ", type=" + type
                + ", creator=" + creatorAccountId + "}";
    }
}
