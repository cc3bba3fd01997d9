/*
 * Holds five values fixed at construction and passes them positionally to setGreet in the order
 * userId, content, type, status, extra. The constructor order and the API parameter order must
 * therefore stay aligned.
 */
package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Saves a greeting through MeApi.setGreet.
 */
public final class SendGreetingRequest extends BaseRequest<Object> {

    public final int userId;
    public final String content;
    public final int type;
    public final int status;
    public final int extra;

    public SendGreetingRequest(int userId, String content, int type, int status, int extra) {
        this.userId = userId;
        this.content = content;
        this.type = type;
        this.status = status;
        this.extra = extra;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).setGreet(userId, content, type, status, extra);
    }
}
