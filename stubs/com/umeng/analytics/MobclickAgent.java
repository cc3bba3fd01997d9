// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics; the served SDK fails bytecode
// verification on the JVM host): events and page sessions are written to the log, not sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Analytics events and page sessions. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d(TAG, "event " + eventId + " label=" + label);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume " + context.getClass().getName() + " mode=" + pageMode);
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause " + context.getClass().getName() + " mode=" + pageMode);
    }
}
