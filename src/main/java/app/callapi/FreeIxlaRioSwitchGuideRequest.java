package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import app.network.ApiCall;
import app.network.BaseRequest;

import com.drarirel.veltania.call.api.GetFreeIxlaRioSwitchGuideResp;

/**
 * Calls openFreeIxlaRioSwitchGuide with no parameters and parses
 * GetFreeIxlaRioSwitchGuideResp.
 */
public final class FreeIxlaRioSwitchGuideRequest extends
        BaseRequest<GetFreeIxlaRioSwitchGuideResp> {
    @Override
    public ApiCall<HttpResponse<GetFreeIxlaRioSwitchGuideResp>>
    createCall() {
        return getService(CallApi.class).openFreeIxlaRioSwitchGuide();
    }
}
