package shop.price;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import app.me.MeApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Sends the chosen item id with paging values to updateUserPrice. The response body is untyped.
 */
public final class SelectPriceClassRequest extends BaseRequest<Object> {
    public final String itemId;
    public final int pageNum;
    public final int pageSize;

    public SelectPriceClassRequest(String id, int pageNum, int pageSize) {
        super();
        // A null id throws here, at construction.
        Intrinsics.checkNotNullParameter(id, "id");
        this.itemId = id;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).updateUserPrice(itemId, pageNum, pageSize);
    }

}
