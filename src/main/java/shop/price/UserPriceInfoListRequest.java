/*
 * Request that fetches the user price entries through MeApi.getUserPriceInfo, typed as a list of
 * UserPriceItem.
 */
package shop.price;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import app.me.MeApi;

import request.BaseRequest;

import retrofit2.Call;

public final class UserPriceInfoListRequest extends BaseRequest<List<UserPriceItem>> {
    @Override
    public Call<HttpResponse<List<UserPriceItem>>> createCall() {
        return getService(MeApi.class).getUserPriceInfo();
    }

}
