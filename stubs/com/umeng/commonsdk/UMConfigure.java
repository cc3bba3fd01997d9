// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng; the served SDK fails bytecode verification
// on the JVM host): remembers the configuration; the OAID lookup finds no vendor OAID service.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/** Umeng's start-up settings. */
public class UMConfigure {
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
        if (logEnabled) {
            Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel);
        }
    }

    /**
     * Answers on a worker thread, as Umeng does. This host has no vendor OAID service, so the
     * answer is "".
     */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Thread(() -> listener.onGetOaid(""), "UMConfigure-oaid").start();
    }
}
