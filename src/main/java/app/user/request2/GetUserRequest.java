package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import http.ApiCall;
import network.BaseRequest;
import userapi.UserApi;

/**
 * Fetches a user by id through UserApi.getUser; the payload is left untyped as Object.
 */
public final class GetUserRequest extends BaseRequest<Object> {

    public final long userId;

    public GetUserRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public ApiCall<HttpResponse<Object>> createCall() {
        return ((UserApi) createService(UserApi.class)).getUser(userId);
    }
}
