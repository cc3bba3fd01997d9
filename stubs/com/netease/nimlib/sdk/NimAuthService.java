package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.netease.nimlib.sdk.avsignalling.event.ChannelCommonEvent;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the NetEase IM stand-in: login and logout of this process's client, and the observers of its
 * status. A login syncs what waited for the account (messages, notifications, receipts, revokes, then
 * the call events as one offline batch) before the status turns LOGINED.
 */
final class NimAuthService implements AuthService, AuthServiceObserver, SdkLifecycleObserver {
    static final NimAuthService INSTANCE = new NimAuthService();

    private NimAuthService() {
    }

    InvocationFuture<LoginInfo> doLogin(LoginInfo info) {
        NimSession.setStatus(StatusCode.LOGINING);
        ArrayList<ChannelCommonEvent> offlineEvents = new ArrayList<>();
        NimSession.notify(NimSession.SYNC, LoginSyncStatus.BEGIN_SYNC);
        if (!NimServer.login(info.getAccount(), info.getToken(), offlineEvents)) {
            NimSession.setStatus(StatusCode.PWD_ERROR);
            return NimFuture.failed(ResponseCode.RES_EPASSWORD);
        }
        if (!offlineEvents.isEmpty()) {
            NimSession.notify(NimSession.SIGNAL_OFFLINE, offlineEvents);
        }
        NimSession.notify(NimSession.SYNC, LoginSyncStatus.SYNC_COMPLETED);
        NimSession.setStatus(StatusCode.LOGINED);
        return NimFuture.success(info);
    }

    @Override
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return doLogin(info);
    }

    @Override
    public void logout() {
        NimServer.logout();
        NimSession.setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public boolean openLocalCache(String account) {
        return true;
    }

    /** No other client of the account exists in this process, so there is none to kick. */
    @Override
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return NimFuture.failed(ResponseCode.RES_ENONEXIST);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimSession.observe(NimSession.ONLINE_STATUS, observer, register);
    }

    @Override
    public void observeLoginSyncDataStatus(Observer<LoginSyncStatus> observer, boolean register) {
        NimSession.observe(NimSession.SYNC, observer, register);
    }

    @Override
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        NimSession.observe(NimSession.OTHER_CLIENTS, observer, register);
    }

    @Override
    public void observeMainProcessInitCompleteResult(Observer<Boolean> observer, boolean register) {
        NimSession.observe(NimSession.MAIN_INIT, observer, register);
        if (register && NimSession.initDone) {
            NimSession.post(() -> observer.onEvent(Boolean.TRUE));
        }
    }
}
