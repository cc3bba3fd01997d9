package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.avsignalling.builder.InviteParamBuilder;
import com.netease.nimlib.sdk.avsignalling.constant.ChannelType;
import com.netease.nimlib.sdk.avsignalling.constant.InviteAckStatus;
import com.netease.nimlib.sdk.avsignalling.constant.SignallingEventType;
import com.netease.nimlib.sdk.avsignalling.event.CanceledInviteEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCloseEvent;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.avsignalling.event.InviteAckEvent;
import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserJoinEvent;
import com.netease.nimlib.sdk.avsignalling.event.UserLeaveEvent;
import com.netease.nimlib.sdk.avsignalling.model.ChannelBaseInfo;
import com.netease.nimlib.sdk.avsignalling.model.ChannelFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Part of the NetEase IM stand-in: call-signalling channels held by the hub. Each operation of the
 * logged-in account sends the matching event to the other accounts through {@link NimServer#route};
 * invites, their cancel and reject wait for an account that is not logged in when offline is enabled.
 */
final class NimSignallingService implements SignallingService, SignallingServiceObserver {
    static final NimSignallingService INSTANCE = new NimSignallingService();

    /** A channel and the accounts that joined it. Guarded by the {@link NimServer} lock. */
    private static final class Channel {
        final ChannelBaseInfo info;
        final Set<String> members = new LinkedHashSet<>();

        Channel(ChannelBaseInfo info) {
            this.info = info;
        }
    }

    private final Map<String, Channel> channels = new HashMap<>();

    private NimSignallingService() {
    }

    /**
     * create ignores ext in this stub, so the channel it makes carries no extension text, unlike
     * the SDK, which keeps ext in the channel's info.
     */
    @Override
    public InvocationFuture<ChannelBaseInfo> create(ChannelType type, String channelName, String ext) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            if (me == null) {
                return NimFuture.failed(ResponseCode.RES_EXCEPTION);
            }
            for (Channel channel : channels.values()) {
                if (channelName != null && channelName.equals(channel.info.getChannelName())) {
                    return NimFuture.failed(ResponseCode.RES_CHANNEL_EXISTS);
                }
            }
            ChannelBaseInfo info = new ChannelBaseInfo(UUID.randomUUID().toString().replace("-", ""), channelName, type, me);
            channels.put(info.getChannelId(), new Channel(info));
            return NimFuture.success(info);
        }
    }

    /**
     * join ignores selfUid in this stub and lists members by account alone, unlike the SDK, which
     * records selfUid as the member's uid in the channel.
     */
    @Override
    public InvocationFuture<ChannelFullInfo> join(String channelId, long selfUid, String customInfo,
            boolean offlineEnabled) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            Channel channel = channels.get(channelId);
            if (me == null || channel == null) {
                return NimFuture.failed(me == null ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_CHANNEL_NOT_EXIST);
            }
            if (!channel.members.add(me)) {
                return NimFuture.failed(ResponseCode.RES_CHANNEL_MEMBER_EXISTS);
            }
            for (String member : channel.members) {
                if (!member.equals(me)) {
                    NimServer.route(member, new UserJoinEvent(channel.info, me, customInfo), offlineEnabled);
                }
            }
            return NimFuture.success(new ChannelFullInfo(channel.info, new ArrayList<>(channel.members)));
        }
    }

    @Override
    public InvocationFuture<Void> invite(InviteParamBuilder param) {
        return toAccount(param, SignallingEventType.INVITE);
    }

    @Override
    public InvocationFuture<Void> cancelInvite(InviteParamBuilder param) {
        return toAccount(param, SignallingEventType.CANCEL_INVITE);
    }

    @Override
    public InvocationFuture<Void> rejectInvite(InviteParamBuilder param) {
        return toAccount(param, SignallingEventType.REJECT);
    }

    /** Sends the invite, its cancel or its reject to the account named in {@code param}. */
    private InvocationFuture<Void> toAccount(InviteParamBuilder param, SignallingEventType type) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            Channel channel = channels.get(param.getChannelId());
            if (me == null || channel == null) {
                return NimFuture.failed(me == null ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_CHANNEL_NOT_EXIST);
            }
            ChannelCommonEvent event;
            if (type == SignallingEventType.INVITE) {
                event = new InvitedEvent(channel.info, me, param.getRequestId(), param.getCustomInfo());
            } else if (type == SignallingEventType.CANCEL_INVITE) {
                event = new CanceledInviteEvent(channel.info, me, param.getRequestId(), param.getCustomInfo());
            } else {
                event = new InviteAckEvent(channel.info, me, param.getRequestId(), InviteAckStatus.REJECT,
                        param.getCustomInfo());
            }
            NimServer.route(param.getAccount(), event, param.isOfflineEnabled());
            return NimFuture.success(null);
        }
    }

    @Override
    public InvocationFuture<Void> leave(String channelId, boolean offlineEnabled, String customInfo) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            Channel channel = channels.get(channelId);
            if (me == null || channel == null) {
                return NimFuture.failed(me == null ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_CHANNEL_NOT_EXIST);
            }
            if (!channel.members.remove(me)) {
                return NimFuture.failed(ResponseCode.RES_ENONEXIST);
            }
            for (String member : channel.members) {
                NimServer.route(member, new UserLeaveEvent(channel.info, me, customInfo), offlineEnabled);
            }
            return NimFuture.success(null);
        }
    }

    @Override
    public InvocationFuture<Void> close(String channelId, boolean offlineEnabled, String customInfo) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            Channel channel = me == null ? null : channels.remove(channelId);
            if (channel == null) {
                return NimFuture.failed(me == null ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_CHANNEL_NOT_EXIST);
            }
            for (String member : channel.members) {
                if (!member.equals(me)) {
                    NimServer.route(member, new ChannelCloseEvent(channel.info, me, customInfo), offlineEnabled);
                }
            }
            return NimFuture.success(null);
        }
    }

    @Override
    public InvocationFuture<Void> sendControl(String channelId, String accountId, String customInfo) {
        synchronized (NimServer.class) {
            String me = NimSession.account;
            Channel channel = channels.get(channelId);
            if (me == null || channel == null) {
                return NimFuture.failed(me == null ? ResponseCode.RES_EXCEPTION : ResponseCode.RES_CHANNEL_NOT_EXIST);
            }
            List<String> targets = new ArrayList<>();
            if (accountId == null || accountId.isEmpty()) {
                targets.addAll(channel.members);
                targets.remove(me);
            } else {
                targets.add(accountId);
            }
            for (String target : targets) {
                NimServer.route(target, new ChannelCommonEvent(channel.info, me, SignallingEventType.CONTROL, customInfo),
                        false);
            }
            return NimFuture.success(null);
        }
    }

    @Override
    public void observeOnlineNotification(Observer<ChannelCommonEvent> observer, boolean register) {
        NimSession.observe(NimSession.SIGNAL_ONLINE, observer, register);
    }

    @Override
    public void observeOfflineNotification(Observer<ArrayList<ChannelCommonEvent>> observer, boolean register) {
        NimSession.observe(NimSession.SIGNAL_OFFLINE, observer, register);
    }
}
