/*
 * Calls UserApi.checkStatus with no arguments and yields a Boolean wrapped in HttpResponse.
 */
package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import request.BaseRequest;
import app.user.blacklist.UserApi;

public final class CheckStatusRequest extends BaseRequest<Boolean> {

    @Override
    public Call<HttpResponse<Boolean>> createCall() {
        return getService(UserApi.class).checkStatus();
    }
}
