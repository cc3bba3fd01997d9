/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

import android.graphics.Rect;

import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

/** The engine's further events (the stand-in sends onFirstVideoDataReceived and the join/leave ones). */
public interface NERtcCallbackEx extends NERtcCallback {
    void onWarning(int warningCode);

    void onReJoinChannel(int result, long channelId);

    void onUserJoined(long uid, NERtcUserJoinExtraInfo nertcUserJoinExtraInfo);

    void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo nertcUserLeaveExtraInfo);

    void onUserAudioMute(long uid, boolean muted);

    void onUserVideoMute(long uid, boolean muted);

    void onUserSubStreamAudioStart(long uid);

    void onUserSubStreamAudioStop(long uid);

    void onUserSubStreamAudioMute(long uid, boolean muted);

    void onUserSubStreamVideoStart(long uid, int maxProfile);

    void onUserSubStreamVideoStop(long uid);

    void onFirstAudioDataReceived(long uid);

    void onFirstAudioFrameDecoded(long uid);

    void onFirstVideoDataReceived(long uid);

    void onFirstVideoFrameDecoded(long uid, int width, int height);

    void onUserVideoProfileUpdate(long uid, int maxProfile);

    void onConnectionStateChanged(int state, int reason);

    void onReconnectingStart();

    void onLiveStreamState(String taskId, String pushUrl, int liveState);

    void onConnectionTypeChanged(int newConnectionType);

    void onFirstVideoDataReceived(NERtcVideoStreamType type, long uid);

    void onFirstVideoFrameDecoded(NERtcVideoStreamType type, long uid, int width, int height);

    void onUserVideoMute(NERtcVideoStreamType type, long uid, boolean mute);

    void onLocalAudioVolumeIndication(int volume);

    void onLocalAudioVolumeIndication(int volume, boolean vad);

    void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] speakers, int totalVolume);

    void onLastmileProbeResult(LastmileProbeResult result);

    void onLastmileQuality(int quality);

    void onAudioDeviceChanged(int deviceType);

    void onAudioDeviceStateChange(int deviceType, int deviceState);

    void onVideoDeviceStageChange(int cameraStatus);

    void onAudioMixingStateChanged(int reason);

    void onAudioMixingTimestampUpdate(long timestampMs);

    void onAudioEffectFinished(int effectId);

    void onAudioEffectTimestampUpdate(long id, long timestampMs);

    void onLocalPublishFallbackToAudioOnly(boolean isFallback, NERtcVideoStreamType streamType);

    void onRemoteSubscribeFallbackToAudioOnly(long uid, boolean isFallback, NERtcVideoStreamType streamType);

    void onLocalAudioFirstPacketSent(NERtcAudioStreamType streamType);

    void onLocalVideoWatermarkState(NERtcVideoStreamType streamType, int state);

    void onMediaRelayStatesChange(int state, String channelName);

    void onMediaRelayReceiveEvent(int event, int uid, String channelName);

    void onCameraFocusChanged(Rect region);

    void onCameraExposureChanged(Rect region);

    void onMediaRightChange(boolean audioRight, boolean videoRight);

    void onRecvSEIMsg(long uid, String msg);

    void onPermissionKeyWillExpire();

    void onUpdatePermissionKey(String key, int error, int timeout);

    void onAudioRecording(int messageCode, String path);

    void onVirtualBackgroundSourceEnabled(boolean enabled, int reason);
}
