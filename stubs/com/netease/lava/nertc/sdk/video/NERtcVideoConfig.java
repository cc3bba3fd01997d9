/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.video;

/** The local video settings: profile (resolution level), crop mode and frame rates. */
public class NERtcVideoConfig extends NERtcEncodeConfig {
    public int videoProfile;
    public int videoCropMode;
}
