package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's {@code StatusCode}: the client's login status. */
public enum StatusCode {
    UNLOGIN("not logged in"),
    LOGINING("logging in"),
    SYNCING("syncing data"),
    LOGINED("logged in"),
    KICKOUT("kicked out"),
    KICK_BY_OTHER_CLIENT("kicked by another client"),
    PWD_ERROR("wrong account or token");

    private final String desc;

    StatusCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /** True for the statuses after which the client does not log in again by itself. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == PWD_ERROR;
    }
}
