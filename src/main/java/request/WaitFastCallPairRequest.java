package request;

import app.call4.CallApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.call.dratanex.pojo.WaitDrataNexResp;

import retrofit2.Call;

/**
 * Registers (status 1) or withdraws (status 0) the user as waiting to be paired.
 */
public final class WaitFastCallPairRequest extends BaseRequest<WaitDrataNexResp> {
    public final int status;

    public WaitFastCallPairRequest(int status) {
        this.status = status;
    }

    @Override
    public Call<HttpResponse<WaitDrataNexResp>> createCall() {
        return getService(CallApi.class).waitDrataNex(status);
    }
}
