package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import goods.PointsGoods2;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Fetches the diamond exchange list. It sends no parameters, so every instance makes the same
 * call.
 */
public final class GoodsListRequest extends BaseRequest<List<PointsGoods2>> {
    @Override
    public Call<HttpResponse<List<PointsGoods2>>> createCall() {
        return getService(PayApi.class).getDiamondChangeList();
    }
}
