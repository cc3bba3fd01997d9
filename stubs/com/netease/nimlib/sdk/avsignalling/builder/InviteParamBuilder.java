package com.netease.nimlib.sdk.avsignalling.builder;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's {@code InviteParamBuilder}: one invite of {@code account} to a
 * channel (for a reject, the inviter's account), named by {@code requestId}.
 */
public class InviteParamBuilder implements Serializable {
    private final String channelId;
    private final String account;
    private final String requestId;
    private String customInfo;
    private boolean offlineEnabled;

    public InviteParamBuilder(String channelId, String account, String requestId) {
        this.channelId = channelId;
        this.account = account;
        this.requestId = requestId;
    }

    /** App data carried by the event the other side gets. */
    public InviteParamBuilder customInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    /** Whether an account that is not logged in gets the event at its next login. */
    public InviteParamBuilder offlineEnabled(boolean offlineEnabled) {
        this.offlineEnabled = offlineEnabled;
        return this;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getAccount() {
        return account;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public boolean isOfflineEnabled() {
        return offlineEnabled;
    }
}
