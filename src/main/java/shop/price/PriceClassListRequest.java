/*
 * Request for the price options of one category. createCall passes categoryId to
 * MeApi.getDiamondsPrices, and the body is typed as a list of PriceClassItem.
 */
package shop.price;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import app.me.MeApi;

import request.BaseRequest;

import retrofit2.Call;

public final class PriceClassListRequest extends BaseRequest<List<PriceClassItem>> {
    public final int categoryId;

    public PriceClassListRequest(int categoryId) {
        super();
        this.categoryId = categoryId;
    }

    @Override
    public Call<HttpResponse<List<PriceClassItem>>> createCall() {
        return getService(MeApi.class).getDiamondsPrices(categoryId);
    }

}
