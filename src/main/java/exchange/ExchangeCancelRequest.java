/*
 * Carries a user id and an order id, passed in that order to PayApi.points2Diamond; the response
 * body is an untyped Object.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class ExchangeCancelRequest extends BaseRequest<Object> {
    public final long orderId;
    public final long userId;

    public ExchangeCancelRequest(long userId, long orderId) {
        this.userId = userId;
        this.orderId = orderId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(PayApi.class).points2Diamond(this.userId, this.orderId);
    }
}
