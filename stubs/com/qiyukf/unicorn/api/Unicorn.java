/*
 * Stand-in for the Qiyu (NetEase) customer-service SDK, which is a hosted service the app cannot
 * reach here. Only what CustomerServiceManager calls: user info is kept, the service "chat" is a
 * plain in-app page (ServiceMessageActivity). An agent's replies (agentReplies, the other side) count
 * as unread on this device while their user is the one kept here.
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
    private static final java.util.Map<String, Integer> UNREAD = new java.util.concurrent.ConcurrentHashMap<>();

    private Unicorn() {
    }

    public static void config(Context context, String key, YSFOptions ysfOptions, UnicornImageLoader imageLoader) {
        appKey = key;
        options = ysfOptions;
    }

    public static void initSdk() {
        initialized = true;
    }

    /** Registers (true) or removes (false) a listener of the kept user's unread count. */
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

    /** The agent writes count replies to userId; this device counts them while that user is kept here. */
    public static void agentReplies(String userId, int count) {
        int unread = UNREAD.merge(userId, count, Integer::sum);
        YSFUserInfo kept = userInfo;
        if (kept != null && userId.equals(kept.userId)) {
            new Handler(Looper.getMainLooper()).post(() -> LISTENERS.forEach(l -> l.onUnreadCountChange(unread)));
        }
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
