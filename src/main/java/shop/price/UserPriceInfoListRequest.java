package shop.price;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import app.me.MeApi;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Loads the user's price info list. The request takes no parameters.
 */
public final class UserPriceInfoListRequest extends BaseRequest<List<UserPriceInfo2>> {
    @Override
    public Call<HttpResponse<List<UserPriceInfo2>>> createCall() {
        return getService(MeApi.class).getUserPriceInfo();
    }

}
