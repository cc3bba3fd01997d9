package com.netease.nimlib.sdk.auth.constant;

/** Stand-in for the NetEase IM SDK's {@code LoginSyncStatus}: the data sync that follows a login. */
public enum LoginSyncStatus {
    BEGIN_SYNC,
    SYNC_COMPLETED
}
