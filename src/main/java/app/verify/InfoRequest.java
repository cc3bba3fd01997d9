/*
 * Request wrapper that submits one info string through ApiService's submitInfo call, with the
 * response body left untyped as Object.
 */
package app.verify;

import app.mix.ApiService;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;

public final class InfoRequest extends BaseRequest<Object> {
    public final String info;

    public InfoRequest(String info) {
        this.info = info;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(ApiService.class).submitInfo(this.info);
    }
}
