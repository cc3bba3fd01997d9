package com.netease.nimlib.sdk.avsignalling;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

/**
 * Stand-in for the NetEase IM SDK's {@code SignallingService}: call channels between accounts. Each
 * operation sends the matching event to the other side (see {@link SignallingServiceObserver}).
 */
public interface SignallingService {
    /** Makes a channel; {@code channelName} may be null. A name in use fails with 10405. */
    InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext);

    InvocationFuture<ChannelFullInfo> join(String channelId, long selfUid, String customInfo, boolean offlineEnabled);

    InvocationFuture<Void> invite(InviteParamBuilder param);

    InvocationFuture<Void> cancelInvite(InviteParamBuilder param);

    InvocationFuture<Void> rejectInvite(InviteParamBuilder param);

    InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo);

    InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo);

    /** A control message to {@code accountId}, or to every other member when it is empty; online only. */
    InvocationFuture<Void> sendControl(String channelId, String accountId, String customInfo);
}
