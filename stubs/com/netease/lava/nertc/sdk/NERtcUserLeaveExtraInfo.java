/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

/** Extra data of a remote leave; the stand-in has none. */
public class NERtcUserLeaveExtraInfo {
}
