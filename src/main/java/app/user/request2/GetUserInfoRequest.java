/*
 * Fetches user info for the userId fixed at construction through UserApi.getUserInfo; the payload
 * type is left as Object.
 */
package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import request.BaseRequest;
import app.user.blacklist.UserApi;

public final class GetUserInfoRequest extends BaseRequest<Object> {

    public final long userId;

    public GetUserInfoRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).getUserInfo(userId);
    }
}
