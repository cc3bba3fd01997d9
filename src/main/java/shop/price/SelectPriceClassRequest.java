package shop.price;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import app.me.MeApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Sends the chosen item id, type and price to updateUserPrice. The response body is untyped.
 */
public final class SelectPriceClassRequest extends BaseRequest<Object> {
    public final String itemId;
    public final int type;
    public final int price;

    public SelectPriceClassRequest(String id, int type, int price) {
        super();
        // A null id throws here, at construction.
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.type = type;
        this.price = price;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).updateUserPrice(itemId, type, price);
    }

}
