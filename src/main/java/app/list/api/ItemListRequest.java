/*
 * Wraps a banner-list fetch: the int given to the constructor is kept in uid and handed unchanged
 * to ApiService.getBannerList, whose call yields a list of AppBannerInfo.
 */
package app.list.api;

import banner.AppBannerInfo;

import cn.com.dranelix.network.respon.HttpResponse;

import bannerapi.ApiService;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class ItemListRequest extends BaseRequest<List<AppBannerInfo>> {

    public final int uid;

    public ItemListRequest(int position) {
        this.uid = position;
    }

    @Override
    public Call<HttpResponse<List<AppBannerInfo>>> createCall() {
        ApiService apiService = getService(ApiService.class);
        return apiService.getBannerList(uid);
    }
}
