package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import http.ApiCall;
import network.BaseRequest;
import userapi.UserApi;

/**
 * Calls the UserApi check-status endpoint; the response payload is a Boolean.
 */
public final class CheckStatusRequest extends BaseRequest<Boolean> {

    @Override
    public ApiCall<HttpResponse<Boolean>> createCall() {
        return ((UserApi) createService(UserApi.class)).checkStatus();
    }
}
