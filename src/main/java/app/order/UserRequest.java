/*
 * Wraps one user id into a PayApi.getUserCash call whose body is read as GetUserCashResp.
 */
package app.order;

import cn.com.dranelix.network.respon.HttpResponse;

import app.pay.PayApi;
import request.BaseRequest;
import pay.GetUserCashResp;
import retrofit2.Call;

public final class UserRequest extends BaseRequest<GetUserCashResp> {

    public final long userId;

    public UserRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<GetUserCashResp>> createCall() {
        return this.getService(PayApi.class).getUserCash(userId);
    }

}
