/*
 * Server side of the NetEase RTC stand-in (see NERtcEx): the RTC channels of this process and
 * their members. The app's engine joins through NERtcEx; another device (a call's peer, driven by
 * a test or a stand-in) joins, switches its media and leaves through the public methods here.
 * Everything is guarded by the engine's lock.
 */
package com.netease.lava.nertc.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NERtcServer {
    private static final class Member {
        final NERtcEx engine;
        boolean audio;
        boolean video;

        Member(NERtcEx engine, boolean audio, boolean video) {
            this.engine = engine;
            this.audio = audio;
            this.video = video;
        }
    }

    private static final class Channel {
        final long id;
        final Map<Long, Member> members = new LinkedHashMap<>();

        Channel(long id) {
            this.id = id;
        }
    }

    private static final Map<String, Channel> channels = new HashMap<>();
    private static long lastChannelId;

    private NERtcServer() {
    }

    /** Another device joins {@code channelName} as {@code uid}, sending audio and video. */
    public static void join(String channelName, long uid) {
        join(channelName, uid, null, true, true);
    }

    /** That device leaves. */
    public static void leave(String channelName, long uid) {
        leave(channelName, uid, null);
    }

    /** That device switches its audio or video (null: unchanged). */
    public static void setMedia(String channelName, long uid, Boolean audio, Boolean video) {
        media(channelName, uid, audio, video);
    }

    /** The uids in {@code channelName}, in join order. */
    public static List<Long> members(String channelName) {
        synchronized (NERtcEx.getInstance()) {
            Channel channel = channels.get(channelName);
            return channel == null ? new ArrayList<>() : new ArrayList<>(channel.members.keySet());
        }
    }

    static long join(String channelName, long uid, NERtcEx engine, boolean audio, boolean video) {
        synchronized (NERtcEx.getInstance()) {
            Channel channel = channels.get(channelName);
            if (channel == null) {
                channel = new Channel(++lastChannelId);
                channels.put(channelName, channel);
            }
            List<Member> others = new ArrayList<>(channel.members.values());
            Map<Long, Member> present = new LinkedHashMap<>(channel.members);
            channel.members.put(uid, new Member(engine, audio, video));
            for (Member other : others) {
                if (other.engine != null) {
                    other.engine.onRemote(uid, "join", true);
                    other.engine.onRemote(uid, "audio", audio);
                    other.engine.onRemote(uid, "video", video);
                }
            }
            if (engine != null) {
                for (Map.Entry<Long, Member> entry : present.entrySet()) {
                    engine.onRemote(entry.getKey(), "join", true);
                    engine.onRemote(entry.getKey(), "audio", entry.getValue().audio);
                    engine.onRemote(entry.getKey(), "video", entry.getValue().video);
                }
            }
            return channel.id;
        }
    }

    static void leave(String channelName, long uid, NERtcEx engine) {
        synchronized (NERtcEx.getInstance()) {
            Channel channel = channels.get(channelName);
            if (channel == null || channel.members.remove(uid) == null) {
                return;
            }
            for (Member other : channel.members.values()) {
                if (other.engine != null) {
                    other.engine.onRemote(uid, "leave", false);
                }
            }
            if (channel.members.isEmpty()) {
                channels.remove(channelName);
            }
        }
    }

    static void media(String channelName, long uid, Boolean audio, Boolean video) {
        synchronized (NERtcEx.getInstance()) {
            Channel channel = channels.get(channelName);
            Member member = channel == null ? null : channel.members.get(uid);
            if (member == null) {
                return;
            }
            if (audio != null && audio != member.audio) {
                member.audio = audio;
                notifyOthers(channel, uid, "audio", audio);
            }
            if (video != null && video != member.video) {
                member.video = video;
                notifyOthers(channel, uid, "video", video);
            }
        }
    }

    static boolean hasVideo(String channelName, long uid) {
        synchronized (NERtcEx.getInstance()) {
            Channel channel = channels.get(channelName);
            Member member = channel == null ? null : channel.members.get(uid);
            return member != null && member.video;
        }
    }

    private static void notifyOthers(Channel channel, long uid, String event, boolean on) {
        for (Map.Entry<Long, Member> entry : channel.members.entrySet()) {
            if (entry.getKey() != uid && entry.getValue().engine != null) {
                entry.getValue().engine.onRemote(uid, event, on);
            }
        }
    }
}
