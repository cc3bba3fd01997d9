package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avsignalling.SignallingService;
import com.netease.nimlib.sdk.avsignalling.SignallingServiceObserver;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

/**
 * Stand-in for the NetEase IM SDK's {@code NIMClient}. The SDK can't be had here, so this process holds
 * the whole IM service: {@link NimServer} keeps the accounts, their history, recent contacts and offline
 * items, and this client logs one of them in at a time and hands out its services.
 */
public final class NIMClient {
    private NIMClient() {
    }

    /** Starts the client; with login info it logs that account in, as the SDK's auto-login does. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimSession.init();
        if (info != null) {
            NimAuthService.INSTANCE.doLogin(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) NimMsgService.INSTANCE;
        }
        if (clazz == AuthService.class || clazz == AuthServiceObserver.class || clazz == SdkLifecycleObserver.class) {
            return (T) NimAuthService.INSTANCE;
        }
        if (clazz == SignallingService.class || clazz == SignallingServiceObserver.class) {
            return (T) NimSignallingService.INSTANCE;
        }
        throw new IllegalArgumentException("no such IM service: " + clazz);
    }

    public static StatusCode getStatus() {
        return NimSession.status;
    }

    /** Turns the SDK's own notification-bar alerts on or off; the hub never shows any, so there is nothing to do. */
    public static void toggleNotification(boolean on) {
    }
}
