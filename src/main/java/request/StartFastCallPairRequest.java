package request;

import app.call4.CallApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.call.dratanex.pojo.StartDrataNexResp;

import retrofit2.Call;

/**
 * Starts one round of fast-call pairing; auto is 1 for a round that resumes automatic pairing.
 */
public final class StartFastCallPairRequest extends BaseRequest<StartDrataNexResp> {
    public final int auto;

    public StartFastCallPairRequest(int auto) {
        this.auto = auto;
    }

    @Override
    public Call<HttpResponse<StartDrataNexResp>> createCall() {
        return getService(CallApi.class).startDrataNex(auto);
    }
}
