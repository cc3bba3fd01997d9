package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

import java.io.Serializable;
import java.util.UUID;

/**
 * Part of the JPush stand-in (JPush is an outside push service): the push cloud, for this one
 * device. It registers the device, keeps its alias, and delivers registrations, alias results and
 * pushes to the app's receiver as the JPush broadcast (RECEIVE_MESSAGE), on the main thread.
 */
public final class PushServer {
    static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "kind";
    static final String EXTRA_VALUE = "value";
    static final String KIND_REGISTER = "register";
    static final String KIND_CONNECTED = "connected";
    static final String KIND_ALIAS = "alias";
    static final String KIND_MESSAGE = "message";
    static final String KIND_NOTIFICATION_ARRIVED = "notification_arrived";
    static final String KIND_NOTIFICATION_OPENED = "notification_opened";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String registrationId;
    private static boolean registering;
    private static String alias;
    private static int nextMessageId = 1;

    private PushServer() {
    }

    /** Registers the device once; the id and the connection reach the receiver a moment later. */
    public static synchronized void register(Context context) {
        if (registering) {
            return;
        }
        registering = true;
        MAIN.post(() -> {
            String id;
            synchronized (PushServer.class) {
                registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
                id = registrationId;
            }
            deliver(context, KIND_REGISTER, id);
            deliver(context, KIND_CONNECTED, true);
        });
    }

    public static synchronized String registrationId() {
        return registrationId;
    }

    /** The alias the device is bound to, or null. */
    public static synchronized String alias() {
        return alias;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        int code = 0;
        if (registrationId == null) {
            code = JPushInterface.ERROR_NOT_REGISTERED;
        } else {
            alias = newAlias;
        }
        JPushMessage result = new JPushMessage(newAlias, sequence, code);
        MAIN.post(() -> deliver(context, KIND_ALIAS, result));
    }

    /** Pushes a custom message to the device bound to toAlias; false when no such device. */
    public static boolean pushMessage(Context context, String toAlias, String title, String text, String extra) {
        if (!reaches(toAlias)) {
            return false;
        }
        CustomMessage message = new CustomMessage();
        message.messageId = nextId();
        message.title = title;
        message.message = text;
        message.extra = extra;
        MAIN.post(() -> deliver(context, KIND_MESSAGE, message));
        return true;
    }

    /** Pushes a notification to the device bound to toAlias; opened says the user tapped it. */
    public static boolean pushNotification(Context context, String toAlias, String title, String content, String extras,
                                           boolean opened) {
        if (!reaches(toAlias)) {
            return false;
        }
        NotificationMessage message = new NotificationMessage();
        message.msgId = nextId();
        message.notificationId = Integer.parseInt(message.msgId);
        message.notificationTitle = title;
        message.notificationContent = content;
        message.notificationExtras = extras;
        MAIN.post(() -> {
            deliver(context, KIND_NOTIFICATION_ARRIVED, message);
            if (opened) {
                deliver(context, KIND_NOTIFICATION_OPENED, message);
            }
        });
        return true;
    }

    private static synchronized boolean reaches(String toAlias) {
        return registrationId != null && toAlias != null && toAlias.equals(alias);
    }

    private static synchronized String nextId() {
        return String.valueOf(nextMessageId++);
    }

    private static void deliver(Context context, String kind, Serializable value) {
        Intent intent = new Intent(ACTION)
                .setPackage(context.getPackageName())
                .addCategory(context.getPackageName())
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_VALUE, value);
        context.sendBroadcast(intent);
    }
}
