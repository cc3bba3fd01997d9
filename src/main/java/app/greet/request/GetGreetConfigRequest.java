/*
 * Fetches the list of GreetConfig entries through MeApi.getGreetConfig, with no parameters, using
 * the service that BaseRequest.getService supplies.
 */
package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetConfig;

import java.util.List;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

public final class GetGreetConfigRequest  extends BaseRequest<List<GreetConfig>> {

    @Override
    public Call<HttpResponse<List<GreetConfig>>> createCall() {
        return getService(MeApi.class).getGreetConfig();
    }
}
