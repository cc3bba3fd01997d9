package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's {@code CustomNotification}: an app-defined notice from one account to
 * another, not kept in history. By default, as in the SDK, it reaches only a receiver that is logged in;
 * with {@code sendToOnlineUserOnly} false it waits for the receiver's next login.
 */
public class CustomNotification implements Serializable {
    private String sessionId;
    private SessionTypeEnum sessionType;
    private String fromAccount;
    private long time;
    private String content;
    private boolean sendToOnlineUserOnly = true;

    /** Whom it goes to when sent; on the receiving side, the sender. */
    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSendToOnlineUserOnly() {
        return sendToOnlineUserOnly;
    }

    public void setSendToOnlineUserOnly(boolean sendToOnlineUserOnly) {
        this.sendToOnlineUserOnly = sendToOnlineUserOnly;
    }

    /** The notification as JSON, keyed by its field names (no push config is kept, so "config" is empty). */
    public JSONObject toJsonObj() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("sessionId", sessionId);
            jo.put("sessionType", sessionType == null ? null : sessionType.name());
            jo.put("fromAccount", fromAccount);
            jo.put("time", time);
            jo.put("content", content);
            jo.put("sendToOnlineUserOnly", sendToOnlineUserOnly);
            jo.put("config", "");
        } catch (JSONException e) {
            return null;
        }
        return jo;
    }
}
