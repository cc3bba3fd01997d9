/*
 * Stand-in for the NetEase RTC SDK (com.netease.lava: an audio/video engine, device and renderer
 * that cannot be had here). The engine joins RTC channels held in this process by NERtcServer:
 * it reports its own join, the members that are there or join later (another device joins
 * through NERtcServer.join), their media and their leaving, and binds the local and remote
 * streams to video views. There is no camera, microphone or network: no frames are captured.
 */
package com.netease.lava.nertc.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NERtcEx {
    /** Returned when the engine was not initialised. */
    public static final int ERR_UNINITIALIZED = 30005;
    /** onJoinChannel result for a join without a token. */
    public static final int ERR_INVALID_TOKEN = 30004;

    private static final NERtcEx INSTANCE = new NERtcEx();

    private final Handler main = new Handler(Looper.getMainLooper());
    private NERtcCallback callback;
    private String channel;
    private long uid;
    private boolean localVideo = true;
    private boolean localAudio = true;
    private boolean speakerphone;
    private boolean previewing;
    private int cameraPosition = 1;
    private NERtcVideoView localCanvas;
    private final Map<Long, NERtcVideoView> remoteCanvases = new HashMap<>();
    private final Set<Long> subscribed = new HashSet<>();
    private NERtcVideoConfig videoConfig;
    private NERtcVideoCallback videoCallback;
    private NERtcStatsObserver statsObserver;
    private final Map<String, Object> parameters = new HashMap<>();

    protected NERtcEx() {
    }

    public static NERtcEx getInstance() {
        return INSTANCE;
    }

    /** Starts the engine; callbacks go to {@code callback}. An empty app key fails. */
    public synchronized void init(Context context, String appKey, NERtcCallback callback, NERtcOption option)
            throws Exception {
        if (appKey == null || appKey.isEmpty()) {
            throw new IllegalArgumentException("app key is empty");
        }
        this.callback = callback;
    }

    /** Leaves any channel without reporting it and forgets the callback and the views. */
    public synchronized void release() {
        if (channel != null) {
            NERtcServer.leave(channel, uid, this);
            channel = null;
        }
        callback = null;
        localCanvas = null;
        remoteCanvases.clear();
        subscribed.clear();
        videoCallback = null;
        statsObserver = null;
        previewing = false;
    }

    /** Joins {@code channelName} as {@code uid}; onJoinChannel tells the result. */
    public synchronized int joinChannel(String token, String channelName, long uid) {
        if (callback == null) {
            return ERR_UNINITIALIZED;
        }
        if (token == null || token.isEmpty()) {
            post(cb -> cb.onJoinChannel(ERR_INVALID_TOKEN, 0, 0, uid));
            return 0;
        }
        if (channel != null) {
            NERtcServer.leave(channel, this.uid, this);
        }
        channel = channelName;
        this.uid = uid;
        long channelId = NERtcServer.join(channelName, uid, this, localAudio, localVideo);
        long started = System.currentTimeMillis();
        post(cb -> cb.onJoinChannel(0, channelId, System.currentTimeMillis() - started, uid));
        return 0;
    }

    public synchronized int leaveChannel() {
        if (channel == null) {
            return ERR_UNINITIALIZED;
        }
        NERtcServer.leave(channel, uid, this);
        channel = null;
        subscribed.clear();
        post(cb -> cb.onLeaveChannel(0));
        return 0;
    }

    public synchronized int enableLocalVideo(boolean enable) {
        localVideo = enable;
        if (channel != null) {
            NERtcServer.media(channel, uid, null, enable);
        }
        return 0;
    }

    public synchronized int enableLocalAudio(boolean enable) {
        localAudio = enable;
        if (channel != null) {
            NERtcServer.media(channel, uid, enable, null);
        }
        return 0;
    }

    public synchronized int setSpeakerphoneOn(boolean on) {
        speakerphone = on;
        return 0;
    }

    public synchronized boolean isSpeakerphoneOn() {
        return speakerphone;
    }

    public synchronized int switchCameraWithPosition(int position) {
        cameraPosition = position;
        return 0;
    }

    public synchronized int startVideoPreview() {
        previewing = true;
        if (localCanvas != null) {
            localCanvas.showStream(uid, true);
        }
        return 0;
    }

    public synchronized int stopVideoPreview() {
        previewing = false;
        if (localCanvas != null && channel == null) {
            localCanvas.showStream(uid, false);
        }
        return 0;
    }

    /** Shows the local stream in {@code render}, or unbinds it for null. */
    public synchronized int setupLocalVideoCanvas(IVideoRender render) {
        if (localCanvas != null && localCanvas != render) {
            localCanvas.showStream(0, false);
        }
        localCanvas = (NERtcVideoView) render;
        if (localCanvas != null) {
            localCanvas.showStream(uid, previewing || channel != null && localVideo);
        }
        return 0;
    }

    /** Shows {@code uid}'s stream in {@code render}, or unbinds it for null. */
    public synchronized int setupRemoteVideoCanvas(IVideoRender render, long uid) {
        NERtcVideoView old = render == null ? remoteCanvases.remove(uid)
                : remoteCanvases.put(uid, (NERtcVideoView) render);
        if (old != null && old != render) {
            old.showStream(0, false);
        }
        refreshRemote(uid);
        return 0;
    }

    public synchronized int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType type, boolean subscribe) {
        if (channel == null) {
            return ERR_UNINITIALIZED;
        }
        boolean changed = subscribe ? subscribed.add(uid) : subscribed.remove(uid);
        if (changed && subscribe && NERtcServer.hasVideo(channel, uid)) {
            post(cb -> {
                if (cb instanceof NERtcCallbackEx) {
                    ((NERtcCallbackEx) cb).onFirstVideoDataReceived(uid);
                }
            });
        }
        refreshRemote(uid);
        return 0;
    }

    public synchronized int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public synchronized int setParameters(NERtcParameters parameters) {
        this.parameters.putAll(parameters.values);
        return 0;
    }

    public synchronized int setLocalVideoConfig(NERtcVideoConfig config) {
        videoConfig = config;
        return 0;
    }

    /** Sees the captured frames (there are none without a camera). */
    public synchronized void setVideoCallback(NERtcVideoCallback callback, boolean textureWithI420) {
        videoCallback = callback;
    }

    public synchronized void setStatsObserver(NERtcStatsObserver observer) {
        statsObserver = observer;
    }

    /** A member of this engine's channel joined, changed its media or left (from NERtcServer). */
    synchronized void onRemote(long member, String event, boolean on) {
        switch (event) {
            case "join":
                post(cb -> cb.onUserJoined(member));
                break;
            case "leave":
                subscribed.remove(member);
                post(cb -> cb.onUserLeave(member, 0));
                break;
            case "audio":
                post(cb -> {
                    if (on) {
                        cb.onUserAudioStart(member);
                    } else {
                        cb.onUserAudioStop(member);
                    }
                });
                break;
            default:
                post(cb -> {
                    if (on) {
                        cb.onUserVideoStart(member, 0);
                    } else {
                        cb.onUserVideoStop(member);
                    }
                });
                break;
        }
        refreshRemote(member);
    }

    private void refreshRemote(long member) {
        NERtcVideoView view = remoteCanvases.get(member);
        if (view != null) {
            view.showStream(member, channel != null && subscribed.contains(member) && NERtcServer.hasVideo(channel, member));
        }
    }

    private interface Event {
        void deliver(NERtcCallback callback);
    }

    /** Delivers on the main thread to the callback that is set then. */
    private void post(Event event) {
        main.post(() -> {
            NERtcCallback cb;
            synchronized (NERtcEx.this) {
                cb = callback;
            }
            if (cb != null) {
                event.deliver(cb);
            }
        });
    }
}
