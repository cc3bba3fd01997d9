package app.config;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;

import app.api.ApiService;

import app.network.request.BaseRequest;

import app.network.call.ApiCall;

/**
 * Fetches the app configuration through ApiService. The body is parsed as AppConfigureData.
 */
public final class AppConfigRequest extends BaseRequest<AppConfigureData> {
    @Override
    public ApiCall<HttpResponse<AppConfigureData>> fetch() {
        return ((ApiService) getService(ApiService.class)).getAppConfig();
    }
}
