/*
 * Builds the UserApi price query for one user, passing kind, user id and type in the order the
 * constructor takes them; all three are final, so each createCall sends the same values.
 */
package app.user.request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.api.pojo.UserPriceInfo;

import request.BaseRequest;

import retrofit2.Call;

public final class UserPriceRequest extends BaseRequest<UserPriceInfo> {
    public final int kind;
    public final long userId;
    public final String type;

    public UserPriceRequest(int kind, long userId, String type) {
        this.kind = kind;
        this.userId = userId;
        this.type = type;
    }

    @Override
    public Call<HttpResponse<UserPriceInfo>> createCall() {
        return getService(UserApi.class).getUserPrice(this.kind, this.userId, this.type);
    }
}
