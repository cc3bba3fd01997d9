/*
 * Builds the getVideoToken call on the CallApi service, with no parameters and a VideoTokenResp
 * body.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

public final class ConfigRequest extends BaseRequest<VideoTokenResp> {
    @Override
    public Call<HttpResponse<VideoTokenResp>> createCall() {
        return getService(CallApi.class).getVideoToken();
    }
}
