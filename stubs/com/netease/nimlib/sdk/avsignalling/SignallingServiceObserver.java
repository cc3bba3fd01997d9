package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;

import java.util.ArrayList;

/** Stand-in for the NetEase IM SDK's {@code SignallingServiceObserver}: channel events for this account. */
public interface SignallingServiceObserver {
    /** Events while logged in, one at a time. */
    void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register);

    /** Events that waited for this login, in the order they were sent. */
    void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register);
}
