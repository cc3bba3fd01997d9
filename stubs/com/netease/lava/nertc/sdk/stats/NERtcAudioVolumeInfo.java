/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.stats;

/** The volume of one speaker. */
public class NERtcAudioVolumeInfo {
    public long uid;
    public int volume;
}
