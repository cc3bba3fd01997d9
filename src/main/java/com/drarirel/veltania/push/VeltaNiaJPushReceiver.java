/*
 * Receives push-service callbacks for alias, tag, connection, registration, custom-message and
 * notification events, and does nothing with any of them except write a debug log line. Each
 * overridden callback builds one string from an event label and its argument, then passes it under
 * the shared TAG to FMLog.INSTANCE.debug. No state is kept between calls, so the callbacks can
 * arrive in any order.
 */
package com.drarirel.veltania.push;

import android.content.Context;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VeltaNiaJPushReceiver extends JPushMessageReceiver {
    public static final String TAG = "VeltaNiaJPushReceiver";
    /**
     * Single static instance; the nested class declares no fields or methods, so it carries no
     * state.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // String concatenation turns a null jPushMessage into the text "null" rather than
        // throwing, and the same holds for every callback here.
        FMLog.INSTANCE.debug(TAG, "onAliasOperatorResult " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        FMLog.INSTANCE.debug(TAG, "onCheckTagOperatorResult " + jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        // Only the boolean is logged; a change of connection state triggers no reconnect or other
        // action here.
        FMLog.INSTANCE.debug(TAG, "onConnected " + connected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        FMLog.INSTANCE.debug(TAG, "onMessage " + customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        FMLog.INSTANCE.debug(TAG, "onNotifyMessageArrived " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        FMLog.INSTANCE.debug(TAG, "onNotifyMessageOpened " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        // The registration ID is written to the debug log as-is and is not stored anywhere.
        FMLog.INSTANCE.debug(TAG, "onRegister " + registrationId);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        FMLog.INSTANCE.debug(TAG, "onTagOperatorResult " + jPushMessage);
    }
}
