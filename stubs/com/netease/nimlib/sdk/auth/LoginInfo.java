package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's {@code LoginInfo}: an IM account and its token. */
public class LoginInfo implements Serializable {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    /** Builds login info with the SDK's default settings. */
    public static class LoginInfoBuilder {
        private final String account;
        private final String token;

        private LoginInfoBuilder(String account, String token) {
            this.account = account;
            this.token = token;
        }

        public static LoginInfoBuilder loginInfoDefault(String account, String token) {
            return new LoginInfoBuilder(account, token);
        }

        /** Logs in to another app's accounts; the in-process hub serves this app alone, so the key changes nothing. */
        public LoginInfoBuilder withAppKey(String appKey) {
            return this;
        }

        public LoginInfo build() {
            return new LoginInfo(account, token);
        }
    }
}
