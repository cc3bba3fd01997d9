package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * page and size go to pairingIgnore unchanged, with no range checks here.
 */
public final class PageRequest extends BaseRequest<Object> {
    public final int page;
    public final int size;
    public PageRequest(int page, int size) {
        super();
        this.page = page;
        this.size = size;
    }

    @Override
    public Call<HttpResponse<Object>>
    createCall() {
        return getService(CallApi.class).pairingIgnore(page, size);
    }
}
