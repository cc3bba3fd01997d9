/*
 * Builds the Retrofit call that queries one order's state through PayApi.queryOrder, keyed by the
 * trade number given at construction.
 */
package app.order;

import cn.com.dranelix.network.respon.HttpResponse;

import app.pay.PayApi;
import request.BaseRequest;
import retrofit2.Call;

public final class QueryOrderRequest extends BaseRequest<QueryOrderResp> {

    public final String tradeNo;

    public QueryOrderRequest(String tradeNo) {
        super();
        this.tradeNo = tradeNo;
    }

    @Override
    public Call<HttpResponse<QueryOrderResp>> createCall() {
        return this.getService(PayApi.class).queryOrder(tradeNo);
    }

}
