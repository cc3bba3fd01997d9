/*
 * Receives the network result for the call config request that CallModel starts. On success it
 * stores the config in that CallModel, then forwards it to the caller's callback.
 */
package app.call4;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.network.callback.DataCallback;
import app.response.ResultCallback;

import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;
import com.dorrolia.baseutil.log.FMLog;

public final class IxlaRioConfigCallback implements DataCallback<GetIxlaRioConfigInfoResp> {
    public final ResultCallback<GetIxlaRioConfigInfoResp> callback;
    public final CallModel callModel;

    public IxlaRioConfigCallback(ResultCallback<GetIxlaRioConfigInfoResp> resultCallback, CallModel callModel) {
        this.callback = resultCallback;
        this.callModel = callModel;
    }

    @Override
    public void onData(DataFrom dataFrom, GetIxlaRioConfigInfoResp getIxlaRioConfigInfoResp) {
        FMLog.INSTANCE.debug("CallModel", "getIxlaRioConfigInfo success " + getIxlaRioConfigInfoResp);
        // A null response is not cached, so the next request goes to the network. It is still
        // passed to onSuccess, so callers can receive null.
        if (getIxlaRioConfigInfoResp != null) {
            CallModel.setIxlaRioConfigInfo(this.callModel, getIxlaRioConfigInfoResp);
        }
        ResultCallback<GetIxlaRioConfigInfoResp> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onSuccess(getIxlaRioConfigInfoResp);
        }
    }

    @Override
    public void onFail(DataFrom dataFrom, HttpErrorRsp httpErrorRsp) {
        FMLog.INSTANCE.debug("CallModel", "getIxlaRioConfigInfo failed: " + httpErrorRsp);
        ResultCallback<GetIxlaRioConfigInfoResp> resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onError(null, httpErrorRsp);
        }
    }
}
