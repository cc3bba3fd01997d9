package app.launch;

import cn.com.dranelix.network.respon.HttpResponse;

import baseapi.ApiService;

import request.BaseRequest;

import vr.b_2;

public final class AppLaunchRequest extends BaseRequest<Object> {

    @Override
    public b_2<HttpResponse<Object>> createCall() {
        // The payload is ignored. AppLaunchCallback reads only the response timestamp.
        return ApiService.Companion.appLaunch(createService(ApiService.class), 0, 1, null);
    }
}
