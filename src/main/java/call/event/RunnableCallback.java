/*
 * onError unboxes its result into runOnSuccess, which runs the wrapped runnable only for a value
 * of 1. onSuccess unboxes its result and forwards it through notifySuccess to
 * ResultCallback.DefaultImpls.onSuccess. A null or non-Number result makes either entry throw.
 */
package call.event;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.response.ResultCallback;

public final class RunnableCallback implements ResultCallback {
    public final Runnable runnable;

    public RunnableCallback(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onError(Object result, HttpErrorRsp httpErrorRsp) {
        runOnSuccess(((Number) result).intValue(), httpErrorRsp);
    }

    // Only a result of 1 allows the call record to be inserted
    public void runOnSuccess(int result, HttpErrorRsp httpErrorRsp) {
        if (result == 1) {
            this.runnable.run();
        }
    }

    public void notifySuccess(int result) {
        ResultCallback.DefaultImpls.onSuccess(this, result);
    }

    @Override
    public void onSuccess(Object result) {
        notifySuccess(((Number) result).intValue());
    }
}
