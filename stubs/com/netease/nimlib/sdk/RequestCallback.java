package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's {@code RequestCallback}: the result of an asynchronous call, delivered
 * on the main thread. The failure methods do nothing unless overridden, since some callers handle
 * success only.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    /** The hub refused the request; {@code code} says why (302 wrong token, 404 not found, ...). */
    default void onFailed(int code) {
    }

    default void onException(Throwable exception) {
    }
}
