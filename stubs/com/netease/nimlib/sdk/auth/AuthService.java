package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/** Stand-in for the NetEase IM SDK's {@code AuthService}: log the process's client in and out. */
public interface AuthService {
    /** Logs in; on success the account's offline messages, notifications and call events follow. */
    InvocationFuture<LoginInfo> login(LoginInfo info);

    void logout();

    /** Opens the account's local data before login; the hub keeps it in memory, so it is always open. */
    boolean openLocalCache(String account);

    InvocationFuture<Void> kickOtherClient(OnlineClient client);
}
