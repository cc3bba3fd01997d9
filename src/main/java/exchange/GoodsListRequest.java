package exchange;

import app.pay.PayApi;

import cn.com.dranelix.network.respon.HttpResponse;

import goods.DiamondGoods;

import java.util.List;

import request.BaseRequest;

import vr.b_2;

/**
 * Fetches the diamond exchange list. It sends no parameters, so every instance makes the same
 * call.
 */
public final class GoodsListRequest extends BaseRequest<List<DiamondGoods>> {
    @Override
    public b_2<HttpResponse<List<DiamondGoods>>> createCall() {
        return ((PayApi) getApi(PayApi.class)).getDiamondChangeList();
    }
}
