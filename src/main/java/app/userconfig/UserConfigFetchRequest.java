/*
 * Request that fetches the current user's whole config list from ApiService, with response caching
 * set up per account.
 */
package app.userconfig;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;

import api.ApiService;

import java.util.List;

import request.BaseRequest;

import net.renvatec.RequestOptions;

import retrofit2.Call;

/// request: 获取用户配置结果
///
/// @see UserConfigInfo
public final class UserConfigFetchRequest extends BaseRequest<List<UserConfigInfo>> {
    @Override
    public Call<HttpResponse<List<UserConfigInfo>>> createCall() {
        return getService(ApiService.class).getUserConfigList();
    }

    @Override
    public void configure() {
        RequestOptions options = this.options;
        // The cache key starts with the account uid, so a list cached for one user is never served
        // to another; cacheMaxAge bounds how long a cached response is reused.
        options.cacheMaxAge = 60000;
        options.cacheKey = app.account.AccountManager.instance.getUid() + "-ProGetUserConfig";
    }
}
