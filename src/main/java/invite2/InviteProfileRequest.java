/*
 * Parameterless request whose createCall obtains MeApi through the base class's getService and
 * returns getInviteProfile's Retrofit call for GetInviteProfileResp.
 */
package invite2;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import com.drarirel.veltania.me.invite.pojo.GetInviteProfileResp;
import request.BaseRequest;

/**
 * 邀请概况
 */
public final class InviteProfileRequest extends BaseRequest<GetInviteProfileResp> {

    @Override
    public Call<HttpResponse<GetInviteProfileResp>> createCall() {
        return getService(MeApi.class).getInviteProfile();
    }
}
