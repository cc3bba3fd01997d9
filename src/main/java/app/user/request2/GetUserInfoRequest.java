package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import http.ApiCall;
import network.BaseRequest;
import userapi.UserApi;

/**
 * Same as GetUserRequest but calls UserApi.getUserInfo; the payload is an untyped Object.
 */
public final class GetUserInfoRequest extends BaseRequest<Object> {

    public final long userId;

    public GetUserInfoRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public ApiCall<HttpResponse<Object>> createCall() {
        return ((UserApi) createService(UserApi.class)).getUserInfo(userId);
    }
}
