package com.netease.nimlib.sdk.msg.model;

/**
 * Stand-in for the NetEase IM SDK's incoming-message filter: a received message it ignores is dropped,
 * neither stored, nor counted in recent contacts, nor reported to the receive observers.
 */
public interface IMMessageFilter {
    boolean shouldIgnore(IMMessage message);
}
