package app.me.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

import com.drarirel.veltania.me.api.pojo.FreeIxlaRioSwitchResponse;

/**
 * Takes no parameters, so every instance issues the same getFreeIxlaRioSwitch call.
 */
public final class FreeIxlaRioSwitchRequest extends BaseRequest<FreeIxlaRioSwitchResponse> {
    @Override
    public Call<HttpResponse<FreeIxlaRioSwitchResponse>> createCall() {
        return getService(MeApi.class).getFreeIxlaRioSwitch();
    }
}
