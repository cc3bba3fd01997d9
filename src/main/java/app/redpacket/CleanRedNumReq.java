package app.redpacket;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.MixApi;

import request.BaseRequest;
import retrofit2.Call;

/**
 * Clears the server-side badge count; show is the flag passed to cleanRedNum.
 */
public final class CleanRedNumReq extends BaseRequest<Object> {
    public final int show;

    public CleanRedNumReq(int show) {
        this.show = show;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MixApi.class).cleanRedNum(show);
    }
}
