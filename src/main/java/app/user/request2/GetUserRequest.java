/*
 * Fetches a user by the userId fixed at construction through UserApi.getUser, with an untyped
 * Object payload.
 */
package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import request.BaseRequest;
import app.user.blacklist.UserApi;

public final class GetUserRequest extends BaseRequest<Object> {

    public final long userId;

    public GetUserRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).getUser(userId);
    }
}
