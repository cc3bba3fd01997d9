/*
 * A request with no parameters whose call is MessageApi.markTorroToRead, with an untyped Object
 * result.
 */
package drarador;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

public final class TorroToMarkReadRequest extends BaseRequest<Object> {
    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MessageApi.class).markTorroToRead();
    }
}
