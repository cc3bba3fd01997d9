/*
 * Request wrapper that passes one user id to MessageApi's deleteIntimacy call, with the response
 * body left untyped as Object.
 */
package app.relation;

import app.message.api2.MessageApi;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

public final class UserIdRequest extends BaseRequest<Object> {
    public final long userId;

    public UserIdRequest(long userId) {
        this.userId = userId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MessageApi.class).deleteIntimacy(userId);
    }
}
