package messagepoint;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import app.message.api2.MessageApi;

public final class ImUserMsgRequest extends BaseRequest<Object> {

    public final long userId;

    public final String imId;

    public ImUserMsgRequest(long userId, String imId) {
        this.userId = userId;
        this.imId = imId;
    }

    @Override
    public retrofit2.Call<HttpResponse<Object>> createCall() {
        MessageApi api = getService(MessageApi.class);
        return api.pokeUser(userId, imId);
    }
}
