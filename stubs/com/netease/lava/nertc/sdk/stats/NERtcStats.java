/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk.stats;

/** Call statistics; the stand-in reports none. */
public class NERtcStats {
}
