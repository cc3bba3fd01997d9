/*
 * Implements every callback of the NERtc engine's extended callback interface with an empty body.
 * A subclass can therefore override only the events it handles and inherit no-ops for the rest. No
 * state is kept and no method calls another, so the order in which the engine fires events has no
 * effect here. Overloaded pairs such as onUserJoined, onUserLeave, onUserVideoMute,
 * onFirstVideoDataReceived, onFirstVideoFrameDecoded and onLocalAudioVolumeIndication are separate
 * methods, and each one is empty.
 */
package app.call3;

import android.graphics.Rect;

import com.netease.lava.nertc.sdk.LastmileProbeResult;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo;
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo;
import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType;

/**
 * Not abstract, so it can also be passed to the engine as is, as a listener that ignores every
 * event.
 */
public class NERtcCallbackAdapter implements NERtcCallbackEx {
    @Override
    public void onWarning(int warningCode) {

    }

    @Override
    public void onJoinChannel(int result, long channelId, long elapsed, long uid) {

    }

    @Override
    public void onReJoinChannel(int result, long channelId) {

    }

    @Override
    public void onLeaveChannel(int result) {

    }

    @Override
    public void onClientRoleChange(int oldRole, int newRole) {

    }

    @Override
    public void onUserJoined(long uid) {

    }

    /**
     * Overriding only the single-argument onUserJoined leaves this variant empty, so a subclass
     * must override whichever overload the engine actually invokes for the join to be seen.
     */
    @Override
    public void onUserJoined(long uid, NERtcUserJoinExtraInfo nertcUserJoinExtraInfo) {

    }

    @Override
    public void onUserLeave(long uid, int reason) {

    }

    /**
     * The same rule as the join overloads applies: this variant and onUserLeave(long, int) do not
     * forward to each other.
     */
    @Override
    public void onUserLeave(long uid, int reason, NERtcUserLeaveExtraInfo nertcUserLeaveExtraInfo) {

    }

    @Override
    public void onUserAudioMute(long uid, boolean muted) {

    }

    @Override
    public void onUserVideoMute(long uid, boolean muted) {

    }

    @Override
    public void onUserSubStreamAudioStart(long uid) {

    }

    @Override
    public void onUserSubStreamAudioStop(long uid) {

    }

    @Override
    public void onUserSubStreamAudioMute(long uid, boolean muted) {

    }

    @Override
    public void onUserSubStreamVideoStart(long uid, int maxProfile) {

    }

    @Override
    public void onUserSubStreamVideoStop(long uid) {

    }

    @Override
    public void onFirstAudioDataReceived(long uid) {

    }

    @Override
    public void onFirstAudioFrameDecoded(long uid) {

    }

    @Override
    public void onFirstVideoDataReceived(long uid) {

    }

    @Override
    public void onFirstVideoFrameDecoded(long uid, int width, int height) {

    }

    @Override
    public void onUserVideoProfileUpdate(long uid, int maxProfile) {

    }

    /**
     * The int state and reason codes are passed through uninterpreted; nothing here maps them to
     * connection states.
     */
    @Override
    public void onConnectionStateChanged(int state, int reason) {

    }

    @Override
    public void onReconnectingStart() {

    }

    @Override
    public void onLiveStreamState(String taskId, String pushUrl, int liveState) {

    }

    @Override
    public void onConnectionTypeChanged(int newConnectionType) {

    }

    /**
     * This stream-typed overload is independent of onFirstVideoDataReceived(long); overriding one
     * does not route calls to the other.
     */
    @Override
    public void onFirstVideoDataReceived(NERtcVideoStreamType type, long uid) {

    }

    @Override
    public void onFirstVideoFrameDecoded(NERtcVideoStreamType type, long uid, int width, int height) {

    }

    /**
     * It is separate from onUserVideoMute(long, boolean), so mute changes arriving through either
     * overload are dropped unless that exact overload is overridden.
     */
    @Override
    public void onUserVideoMute(NERtcVideoStreamType type, long uid, boolean mute) {

    }

    @Override
    public void onLocalAudioVolumeIndication(int volume) {

    }

    /**
     * The vad flag arrives only through this overload; overriding
     * onLocalAudioVolumeIndication(int) alone never sees it.
     */
    @Override
    public void onLocalAudioVolumeIndication(int volume, boolean vad) {

    }

    @Override
    public void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] speakers, int totalVolume) {

    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {

    }

    @Override
    public void onLastmileQuality(int quality) {

    }

    @Override
    public void onAudioDeviceChanged(int deviceType) {

    }

    @Override
    public void onAudioDeviceStateChange(int deviceType, int deviceState) {

    }

    @Override
    public void onVideoDeviceStageChange(int cameraStatus) {

    }

    @Override
    public void onAudioMixingStateChanged(int reason) {

    }

    @Override
    public void onAudioMixingTimestampUpdate(long timestampMs) {

    }

    @Override
    public void onAudioEffectFinished(int effectId) {

    }

    @Override
    public void onAudioEffectTimestampUpdate(long id, long timestampMs) {

    }

    @Override
    public void onLocalPublishFallbackToAudioOnly(boolean isFallback, NERtcVideoStreamType streamType) {

    }

    @Override
    public void onRemoteSubscribeFallbackToAudioOnly(long uid, boolean isFallback, NERtcVideoStreamType streamType) {

    }

    @Override
    public void onLocalAudioFirstPacketSent(NERtcAudioStreamType streamType) {

    }

    @Override
    public void onLocalVideoWatermarkState(NERtcVideoStreamType streamType, int state) {

    }

    @Override
    public void onMediaRelayStatesChange(int state, String channelName) {

    }

    /**
     * Unlike the other callbacks, uid here is an int, so a subclass comparing it with the long
     * uids used elsewhere must widen it.
     */
    @Override
    public void onMediaRelayReceiveEvent(int event, int uid, String channelName) {

    }

    @Override
    public void onCameraFocusChanged(Rect region) {

    }

    @Override
    public void onCameraExposureChanged(Rect region) {

    }

    @Override
    public void onMediaRightChange(boolean audioRight, boolean videoRight) {

    }

    @Override
    public void onRecvSEIMsg(long uid, String msg) {

    }

    @Override
    public void onPermissionKeyWillExpire() {

    }

    /**
     * With no body, an expiring or updated permission key triggers no action here; any handling
     * has to come from a subclass override.
     */
    @Override
    public void onUpdatePermissionKey(String key, int error, int timeout) {

    }

    @Override
    public void onAudioRecording(int messageCode, String path) {

    }

    @Override
    public void onVirtualBackgroundSourceEnabled(boolean enabled, int reason) {

    }
}
