// Stand-in for com.umeng.commonsdk.utils.UMUtils (Umeng; the served SDK fails bytecode verification
// on the JVM host).
package com.umeng.commonsdk.utils;

import android.content.Context;

/** Umeng's device facts. */
public class UMUtils {
    /** The id Umeng's server assigns to the device; none is assigned without that server. */
    public static String getUMId(Context context) {
        return null;
    }
}
