/*
 * Gives BaseRequest the Retrofit call it asks for through createCall. The request keeps no fields,
 * so the call depends only on the CallApi service that getService returns.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp;

/**
 * Calls openFreeIxlaRioSwitchGuide with no parameters and parses
 * GetFreeIxlaRioSwitchGuideResp.
 */
public final class FreeIxlaRioSwitchGuideRequest extends
        BaseRequest<GetFreeIxlaRioSwitchGuideResp> {
    @Override
    public Call<HttpResponse<GetFreeIxlaRioSwitchGuideResp>>
    createCall() {
        return getService(CallApi.class).openFreeIxlaRioSwitchGuide();
    }
}
