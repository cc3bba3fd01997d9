package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import cn.jpush.android.service.PushServer;

/**
 * Stand-in for JPush's JPushInterface (JPush is an outside push service). init registers the device
 * with the stand-in's push server (the registration arrives a moment later, on the main thread);
 * setAlias names the device so pushes to that alias reach it. Results go to the app's receiver.
 * init also starts the app's JPush services, found by the actions of their manifest entries.
 */
public class JPushInterface {
    /** Error code of an alias operation made before the device has registered. */
    public static final int ERROR_NOT_REGISTERED = 6002;

    private JPushInterface() {
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        for (String action : new String[] {"cn.jiguang.user.service.action", "cn.jpush.android.intent.SERVICE_MESSAGE"}) {
            for (ResolveInfo info : app.getPackageManager().queryIntentServices(new Intent(action).setPackage(app.getPackageName()), 0)) {
                app.startService(new Intent(action).setClassName(info.serviceInfo.packageName, info.serviceInfo.name));
            }
        }
        PushServer.register(app);
    }

    /** The device's registration id, or "" before the registration has arrived. */
    public static String getRegistrationID(Context context) {
        String id = PushServer.registrationId();
        return id == null ? "" : id;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        PushServer.setAlias(context.getApplicationContext(), sequence, alias);
    }

    /** 1 when the app may show notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
