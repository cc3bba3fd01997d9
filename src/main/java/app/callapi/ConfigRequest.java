package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import app.network.ApiCall;
import app.network.BaseRequest;

/**
 * Fetches a VideoTokenResp through getVideoToken, with no parameters.
 */
public final class ConfigRequest extends BaseRequest<VideoTokenResp> {
    @Override
    public ApiCall<HttpResponse<VideoTokenResp>> createCall() {
        return getService(CallApi.class).getVideoToken();
    }
}
