package request;

import app.call4.CallApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.call.dratanex.pojo.GetDrataNexInfoResp;

import retrofit2.Call;

/**
 * Reads the user's fast-call pairing state and the pairing button's texts.
 */
public final class GetFastCallPairInfoRequest extends BaseRequest<GetDrataNexInfoResp> {
    @Override
    public Call<HttpResponse<GetDrataNexInfoResp>> createCall() {
        return getService(CallApi.class).getDrataNexInfo();
    }
}
