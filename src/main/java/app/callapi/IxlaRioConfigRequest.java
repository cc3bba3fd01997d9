package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import app.network.ApiCall;
import app.network.BaseRequest;

import com.drarirel.veltania.call.api.GetIxlaRioConfigInfoResp;

/**
 * Calls getIxlaRioConfigInfo with no parameters; the body is GetIxlaRioConfigInfoResp.
 */
public final class IxlaRioConfigRequest extends BaseRequest<GetIxlaRioConfigInfoResp> {
    @Override
    public ApiCall<HttpResponse<GetIxlaRioConfigInfoResp>> createCall() {
        return getService(CallApi.class).getIxlaRioConfigInfo();
    }
}
