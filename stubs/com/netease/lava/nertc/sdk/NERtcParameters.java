/* Stand-in for the NetEase RTC SDK (com.netease.lava, a device and renderer that cannot be had here): see NERtcEx. */
package com.netease.lava.nertc.sdk;

import java.util.HashMap;
import java.util.Map;

/** Key/value engine parameters. */
public class NERtcParameters {
    /** Whether remote audio is subscribed by itself on join (Boolean). */
    public static final String KEY_AUTO_SUBSCRIBE_AUDIO = "auto_subscribe_audio";

    final Map<String, Object> values = new HashMap<>();

    public void set(String key, Object value) {
        values.put(key, value);
    }
}
