/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

/** A last-mile network probe result; the stand-in never probes. */
public class LastmileProbeResult {
}
