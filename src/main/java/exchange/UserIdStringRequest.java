/*
 * Requests Ali auth info for a user id through PayApi.getAliAuthInfo; the response body is a plain
 * String.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class UserIdStringRequest extends BaseRequest<String> {
    public final long userId;

    public UserIdStringRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<String>> createCall() {
        return getService(PayApi.class).getAliAuthInfo(this.userId);
    }
}
