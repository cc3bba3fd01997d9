/*
 * Builds the Retrofit call for the app-launch endpoint through ApiService; the response body is
 * left untyped as Object.
 */
package app.launch;

import cn.com.dranelix.network.respon.HttpResponse;

import baseapi.ApiService;

import request.BaseRequest;

import retrofit2.Call;

public final class AppLaunchRequest extends BaseRequest<Object> {

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(ApiService.class).appLaunch();
    }
}
