package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApiService2;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Deletes one greeting by id through MeApiService2.deleteGreet; the payload is untyped.
 */
public final class DeleteGreetingRequest extends BaseRequest<Object> {

    public final long greetId;

    public DeleteGreetingRequest(long greetId) {
        this.greetId = greetId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApiService2.class).deleteGreet(greetId);
    }
}
