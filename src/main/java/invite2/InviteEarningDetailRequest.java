/*
 * Request for invite earning details. createCall passes the stored type unchanged to
 * MeApi.getInviteEarningDetail and returns that Retrofit call, whose body is an HttpResponse of
 * GetInviteEarningDetailResp.
 */
package invite2;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import com.drarirel.veltania.me.invite.pojo.GetInviteEarningDetailResp;
import request.BaseRequest;

/**
 * 获取收益明细
 */
public final class InviteEarningDetailRequest extends BaseRequest<GetInviteEarningDetailResp> {

    public final int type;

    public InviteEarningDetailRequest(int type) {
        this.type = type;
    }

    @Override
    public Call<HttpResponse<GetInviteEarningDetailResp>> createCall() {
        return getService(MeApi.class).getInviteEarningDetail(type);
    }
}
