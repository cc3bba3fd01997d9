package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's {@code RequestCallbackWrapper}: funnels success (code 200), failure
 * and exception (code 1000) into one {@link #onResult}.
 */
public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {
    public abstract void onResult(int code, T result, Throwable exception);

    @Override
    public void onSuccess(T param) {
        onResult(ResponseCode.RES_SUCCESS, param, null);
    }

    @Override
    public void onFailed(int code) {
        onResult(code, null, null);
    }

    @Override
    public void onException(Throwable exception) {
        onResult(ResponseCode.RES_EXCEPTION, null, exception);
    }
}
