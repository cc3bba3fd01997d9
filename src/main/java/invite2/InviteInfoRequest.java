package invite2;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApiService2;
import retrofit2.Call;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import request.BaseRequest;

/**
 * 获取邀请信息
 */
public final class InviteInfoRequest extends BaseRequest<GetInviteInfoResp> {

    @Override
    public Call<HttpResponse<GetInviteInfoResp>> createCall() {
        // Takes no parameters; every instance requests the same endpoint.
        return getService(MeApiService2.class).getInviteInfo();
    }
}
