package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessageFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the NetEase IM stand-in: this process's client: which account is logged in, what the app
 * registered with it, and its observers, which hear of events on the main thread as in the SDK.
 */
final class NimSession {
    static final String RECEIVE = "receive";
    static final String MSG_STATUS = "msgStatus";
    static final String RECEIPT = "receipt";
    static final String REVOKE = "revoke";
    static final String RECENT = "recent";
    static final String RECENT_DELETED = "recentDeleted";
    static final String CUSTOM = "custom";
    static final String ONLINE_STATUS = "onlineStatus";
    static final String SYNC = "sync";
    static final String OTHER_CLIENTS = "otherClients";
    static final String MAIN_INIT = "mainInit";
    static final String SIGNAL_ONLINE = "signalOnline";
    static final String SIGNAL_OFFLINE = "signalOffline";

    /** The logged-in account, or null. Changed only under the {@link NimServer} lock. */
    static volatile String account;
    static volatile StatusCode status = StatusCode.UNLOGIN;
    static volatile boolean initDone;
    /** The session on screen, whose incoming messages count no unread. */
    static volatile String chattingAccount;
    static volatile MsgAttachmentParser parser;
    static volatile IMMessageFilter filter;

    private static final Map<String, List<Observer<?>>> observers = new HashMap<>();
    private static Handler mainHandler;

    private NimSession() {
    }

    static void init() {
        initDone = true;
        notify(MAIN_INIT, Boolean.TRUE);
    }

    static synchronized void post(Runnable task) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(task);
    }

    static synchronized void observe(String key, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(key, list);
        }
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    private static synchronized boolean isRegistered(String key, Observer<?> observer) {
        List<Observer<?>> list = observers.get(key);
        return list != null && list.contains(observer);
    }

    /** Tells each observer of {@code key} registered now, unless it is unregistered before its turn comes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static void notify(String key, Object value) {
        List<Observer<?>> now;
        synchronized (NimSession.class) {
            List<Observer<?>> list = observers.get(key);
            if (list == null || list.isEmpty()) {
                return;
            }
            now = new ArrayList<>(list);
        }
        for (Observer observer : now) {
            post(() -> {
                if (isRegistered(key, observer)) {
                    observer.onEvent(value);
                }
            });
        }
    }

    static void setStatus(StatusCode code) {
        status = code;
        notify(ONLINE_STATUS, code);
    }
}
