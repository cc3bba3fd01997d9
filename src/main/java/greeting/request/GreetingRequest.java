/*
 * Request with an untyped response body whose call comes from ApiService.requestGreeting, obtained
 * through getService.
 */
package greeting.request;

import cn.com.dranelix.network.respon.HttpResponse;

import api.ApiService;
import retrofit2.Call;
import request.BaseRequest;

public final class GreetingRequest extends BaseRequest<Object> {

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(ApiService.class).requestGreeting();
    }
}
