package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Stand-in for the NetEase IM SDK's {@code MessageReceipt}: the peer of a session has read up to {@code time}. */
public class MessageReceipt implements Serializable {
    private final String sessionId;
    private final long time;

    public MessageReceipt(String sessionId, long time) {
        this.sessionId = sessionId;
        this.time = time;
    }

    public String getSessionId() {
        return sessionId;
    }

    public long getTime() {
        return time;
    }
}
