/*
 * Fetches the points-to-diamond goods list through the parameterless PayApi.getDiamondChangeList
 * call, typed as a list of PointsDiamondGoods.
 */
package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import goods.PointsDiamondGoods;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class GoodsListRequest extends BaseRequest<List<PointsDiamondGoods>> {
    @Override
    public Call<HttpResponse<List<PointsDiamondGoods>>> createCall() {
        return getService(PayApi.class).getDiamondChangeList();
    }
}
