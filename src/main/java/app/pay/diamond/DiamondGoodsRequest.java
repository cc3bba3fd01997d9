/*
 * Builds the Retrofit call that fetches the diamond goods list from PayApi's getGarteViaList
 * endpoint, typed as a list of DiamondGoods.
 */
package app.pay.diamond;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.pay.pojo.DiamondGoods;

import java.util.List;

import app.pay.PayApi;

import request.BaseRequest;

import retrofit2.Call;

public final class DiamondGoodsRequest extends BaseRequest<List<DiamondGoods>> {

    @Override
    public Call<HttpResponse<List<DiamondGoods>>> createCall() {
        return getService(PayApi.class).getGarteViaList();
    }

}
