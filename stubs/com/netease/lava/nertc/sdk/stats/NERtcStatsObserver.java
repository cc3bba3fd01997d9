/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.stats;

/** Periodic call statistics. */
public interface NERtcStatsObserver {
    void onRtcStats(NERtcStats stats);

    void onLocalAudioStats(NERtcAudioSendStats stats);

    void onRemoteAudioStats(NERtcAudioRecvStats[] stats);

    void onLocalVideoStats(NERtcVideoSendStats stats);

    void onRemoteVideoStats(NERtcVideoRecvStats[] stats);

    void onNetworkQuality(NERtcNetworkQualityInfo[] stats);
}
