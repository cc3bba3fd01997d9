/*
 * Caches the switch state fetched from the server in switchResponse and hands it to later callers
 * unless a refresh is forced. The fetch stores the reply only after its callback has run.
 * setFreeIxlaRioSwitchStatus patches the cached status in place once the server accepts a change,
 * while updateFreeIxlaRioSwitchStatus patches it locally with no request. clear drops the cache,
 * so the next fetch goes to the network.
 */
package app.me;

import app.me.request.FreeIxlaRioSwitchRequest;
import app.me.request.UserRequest;

import app.network.callback.DataCallback;

import app.response.ResultCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;
import com.dorrolia.baseutil.log.FMLog;

public final class FreeIxlaRioSwitchModel {
    public static final Companion Companion = new Companion();

    /**
     * This is null before the first successful fetch and after clear, and a null here sends the
     * next fetch to the network.
     */
    public FreeIxlaRioSwitchResponse switchResponse;

    public static final class Companion {

    }

    public final void fetchFreeIxlaRioSwitch(boolean forceRequest, ResultCallback<FreeIxlaRioSwitchResponse> callback) {
        // The cache is filled only in onData, so two fetches started before the first reply both
        // go to the network.
        if (forceRequest || switchResponse == null) {
            FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "getFreeIxlaRioSwitch");
            FreeIxlaRioSwitchRequest freeIxlaRioSwitchRequest = new FreeIxlaRioSwitchRequest();
            HttpMaster.INSTANCE.request(freeIxlaRioSwitchRequest, new DataCallback<FreeIxlaRioSwitchResponse>() {
                @Override
                public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                    FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "getFreeIxlaRioSwitch onFail errorRsp=" + httpErrorRsp);
                    if (callback != null) {
                        // A failure leaves any earlier cached value untouched and passes a null
                        // response to the callback.
                        callback.onError(null, httpErrorRsp);
                    }
                }

                @Override
                public void onData(DataFrom dataFrom, FreeIxlaRioSwitchResponse response) {
                    FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "getFreeIxlaRioSwitch onSuccess rsp=" + response);
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                    // This is assigned after the callback runs. A callback that calls fetch again
                    // without forcing therefore still sees the old value, or null, and issues
                    // another request.
                    switchResponse = response;
                }
            });
        } else if (callback != null) {
            // On a cache hit, the callback fires synchronously with the stored object before this
            // method returns.
            callback.onSuccess(switchResponse);
        }
    }

    public final void clear() {
        switchResponse = null;
    }

    /**
     * listener must be non-null, because both outcomes call it: TRUE on success and FALSE together
     * with the error on failure.
     */
    public final void setFreeIxlaRioSwitchStatus(final int status, final ResultCallback<Boolean> listener) {
        FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "setFreeIxlaRioSwitchStatus " + status);
        UserRequest userRequest = new UserRequest(status);
        HttpMaster.INSTANCE.request(userRequest, new DataCallback<Object>() {
            @Override
            public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
                FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "setFreeIxlaRioSwitchStatus onFail errorRsp=" + httpErrorRsp);
                listener.onError(Boolean.FALSE, httpErrorRsp);
            }

            @Override
            public void onData(DataFrom dataFrom, Object response) {
                FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "setFreeIxlaRioSwitchStatus onSuccess rsp=" + response);
                listener.onSuccess(Boolean.TRUE);
                FreeIxlaRioSwitchResponse freeIxlaRioSwitchResponse = switchResponse;
                if (freeIxlaRioSwitchResponse != null) {
                    // The cache is patched only after the server accepts the change, and only if
                    // something was cached; otherwise the next fetch reads the status from the
                    // server.
                    freeIxlaRioSwitchResponse.setStatus(status);
                }
            }
        });
    }

    /**
     * Changes only the local cached status and sends no request. Nothing happens when nothing is
     * cached.
     */
    public final void updateFreeIxlaRioSwitchStatus(int status) {
        FMLog.INSTANCE.info("FreeIxlaRioSwitchModel", "updateFreeIxlaRioSwitchStatus " + status);
        FreeIxlaRioSwitchResponse freeIxlaRioSwitchResponse = this.switchResponse;
        if (freeIxlaRioSwitchResponse != null) {
            freeIxlaRioSwitchResponse.setStatus(status);
        }
    }
}
