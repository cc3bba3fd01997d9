package app.redpacket;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.api.MixApi;

import request.BaseRequest;
import retrofit2.Call;

/**
 * Reads one server-side badge count: type selects the counter, targetId the user it is about (0
 * for none).
 */
public final class GetRedNumReq extends BaseRequest<GetRedNumResp> {
    public final int type;
    public final long targetId;

    public GetRedNumReq(int type, long targetId) {
        this.type = type;
        this.targetId = targetId;
    }

    @Override
    public Call<HttpResponse<GetRedNumResp>> createCall() {
        return getService(MixApi.class).getRedNum(type, targetId);
    }
}
