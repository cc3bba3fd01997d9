/*
 * Dispatches only the six kinds that PushServer broadcasts. onTagOperatorResult and
 * onCheckTagOperatorResult are never called here, unlike JPush, which reports the results of tag
 * operations through them.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Stand-in for JPush's JPushMessageReceiver (JPush is an outside push service): the app's receiver
 * of the JPush broadcast; each delivery is handed to the callback of its kind.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(PushServer.EXTRA_KIND);
        Object value = intent.getSerializableExtra(PushServer.EXTRA_VALUE);
        if (kind == null) {
            return;
        }
        switch (kind) {
            case PushServer.KIND_REGISTER:
                onRegister(context, (String) value);
                break;
            case PushServer.KIND_CONNECTED:
                onConnected(context, (Boolean) value);
                break;
            case PushServer.KIND_ALIAS:
                onAliasOperatorResult(context, (JPushMessage) value);
                break;
            case PushServer.KIND_MESSAGE:
                onMessage(context, (CustomMessage) value);
                break;
            case PushServer.KIND_NOTIFICATION_ARRIVED:
                onNotifyMessageArrived(context, (NotificationMessage) value);
                break;
            case PushServer.KIND_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, (NotificationMessage) value);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
