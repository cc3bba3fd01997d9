package com.netease.nimlib.sdk.auth;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's {@code OnlineClient}: another device logged in to the same account.
 * The in-process hub runs one client per process, so it never reports one.
 */
public interface OnlineClient extends Serializable {
}
