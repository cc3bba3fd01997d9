/*
 * Describes the request that fetches the app configuration through ApiService.getAppConfig.
 */
package app.config;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;

import app.api.ApiService;

import request.BaseRequest;

import retrofit2.Call;

public final class AppConfigRequest extends BaseRequest<AppConfigureData> {
    @Override
    public Call<HttpResponse<AppConfigureData>> createCall() {
        return getService(ApiService.class).getAppConfig();
    }
}
