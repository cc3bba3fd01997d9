/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

/** Engine options given to init. */
public class NERtcOption {
    /** Where the SDK would write its logs. */
    public String logDir;
}
