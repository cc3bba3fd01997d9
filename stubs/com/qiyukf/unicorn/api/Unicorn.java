/*
 * Stand-in for the Qiyu (NetEase) customer-service SDK, which is a hosted service the app cannot
 * reach here. Only what CustomerServiceManager calls: user info is kept, the service "chat" is a
 * plain in-app page (ServiceMessageActivity), and no agent ever writes, so the unread count stays 0.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.ui.ServiceMessageActivity;

import java.util.concurrent.CopyOnWriteArrayList;

public final class Unicorn {
    private static String appKey;
    private static YSFOptions options;
    private static boolean initialized;
    private static YSFUserInfo userInfo;
    private static final CopyOnWriteArrayList<UnreadCountChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private Unicorn() {
    }

    public static void config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appKey = key;
        options = ysfOptions;
    }

    public static void initSdk() {
        initialized = true;
    }

    /** Registers (true) or removes (false) a listener; no agent writes, so the count stays 0. */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (add) {
            LISTENERS.addIfAbsent(listener);
        } else {
            LISTENERS.remove(listener);
        }
    }

    /** Keeps the user for the next consultation; answers on the main thread, 414 without a user id. */
    public static boolean setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        boolean valid = info != null && info.userId != null && !info.userId.isEmpty();
        if (valid) {
            userInfo = info;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (valid) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(414);
            }
        });
        return valid;
    }

    public static void clearCrmInfo() {
        userInfo = null;
    }

    /** Opens the consultation page with title for the user set before. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Intent intent = new Intent(context, ServiceMessageActivity.class)
                .putExtra(ServiceMessageActivity.EXTRA_TITLE, title)
                .putExtra(ServiceMessageActivity.EXTRA_USER_ID, userInfo == null ? null : userInfo.userId)
                .putExtra(ServiceMessageActivity.EXTRA_GROUP_ID, source == null ? 0L : source.groupId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
