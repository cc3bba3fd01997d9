package com.netease.nimlib.sdk;

/**
 * Part of the NetEase IM stand-in: an {@link InvocationFuture} whose result the hub knows at once; the
 * callback gets it on the main thread, as the SDK delivers it.
 */
final class NimFuture<T> implements InvocationFuture<T> {
    private final int code;
    private final T result;

    private NimFuture(int code, T result) {
        this.code = code;
        this.result = result;
    }

    static <T> NimFuture<T> success(T result) {
        return new NimFuture<>(ResponseCode.RES_SUCCESS, result);
    }

    static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(code, null);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        NimSession.post(() -> {
            if (code == ResponseCode.RES_SUCCESS) {
                callback.onSuccess(result);
            } else {
                callback.onFailed(code);
            }
        });
    }
}
