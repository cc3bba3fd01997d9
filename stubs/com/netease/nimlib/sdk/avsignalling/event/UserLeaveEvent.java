package com.netease.nimlib.sdk.avsignalling.event;

import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;

/** Stand-in for the NetEase IM SDK's {@code UserLeaveEvent}: an account left the channel. */
public class UserLeaveEvent extends ChannelCommonEvent {
    public UserLeaveEvent(ChannelBaseInfo channelBaseInfo, String fromAccountId, String customInfo) {
        super(channelBaseInfo, fromAccountId, SignallingEventType.LEAVE, customInfo);
    }
}
