/*
 * Request without parameters that builds the PayApi call returning the list of diamond goods,
 * wrapped in HttpResponse for BaseRequest.
 */
package app.pay.request;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class DiamondGoodsListRequest extends BaseRequest<List<DiamondGoods>> {
    @Override
    public Call<HttpResponse<List<DiamondGoods>>> createCall() {
        return getService(PayApi.class).getDiamondsList();
    }
}
