package app.me.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Calls setFreeIxlaRioSwitch with the given user id. The response body is typed only as Object.
 */
public final class UserRequest extends BaseRequest<Object> {
    public final int userId;

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).setFreeIxlaRioSwitch(userId);
    }

    public UserRequest(int userId){
        this.userId = userId;
    }
}
