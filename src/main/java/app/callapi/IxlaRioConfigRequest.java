/*
 * Supplies BaseRequest with the Retrofit call for the config-info endpoint. It takes no input and
 * keeps no state.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;

/**
 * Calls getIxlaRioConfigInfo with no parameters; the body is GetIxlaRioConfigInfoResp.
 */
public final class IxlaRioConfigRequest extends BaseRequest<GetIxlaRioConfigInfoResp> {
    @Override
    public Call<HttpResponse<GetIxlaRioConfigInfoResp>> createCall() {
        return getService(CallApi.class).getIxlaRioConfigInfo();
    }
}
