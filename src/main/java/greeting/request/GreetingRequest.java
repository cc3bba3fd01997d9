package greeting.request;

import cn.com.dranelix.network.respon.HttpResponse;

import api.ApiService;
import net.ApiCall;
import netbase.BaseRequest;

/**
 * Greeting request with an untyped response body, built through ApiService.requestGreeting.
 */
public final class GreetingRequest extends BaseRequest<Object> {

    @Override
    public ApiCall<HttpResponse<Object>> createRequest() {
        return ((ApiService) createService(ApiService.class)).requestGreeting();
    }
}
