package drarador;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import vr.b_2;

/**
 * Asks the message service to mark the visit-me list as read. The response body is left untyped.
 */
public final class TorroToMarkReadRequest extends BaseRequest<Object> {
    @Override
    public b_2<HttpResponse<Object>> request() {
        return getService(MessageApi.class).markTorroToRead();
    }
}
