package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Deletes one greeting by id through MeApi.deleteGreet; the payload is untyped.
 */
public final class DeleteGreetingRequest extends BaseRequest<Object> {

    public final long greetId;

    public DeleteGreetingRequest(long greetId) {
        this.greetId = greetId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).deleteGreet(greetId);
    }
}
