package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetConfig;

import java.util.List;

import app.me.MeApiService2;
import http.ApiCall;
import network.BaseRequest;

/**
 * Fetches the list of GreetConfig entries; the request takes no parameters.
 */
public final class GetGreetConfigRequest  extends BaseRequest<List<GreetConfig>> {

    @Override
    public ApiCall<HttpResponse<List<GreetConfig>>> createCall() {
        return ((MeApiService2) createService(MeApiService2.class)).getGreetConfig();
    }
}
