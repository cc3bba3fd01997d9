/*
 * Parameterless request whose createCall gets the MeApi service from the base class and returns
 * its getInviteInfo Retrofit call, typed to an HttpResponse of GetInviteInfoResp.
 */
package invite2;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import com.drarirel.veltania.me.invite.pojo.GetInviteInfoResp;
import request.BaseRequest;

/**
 * 获取邀请信息
 */
public final class InviteInfoRequest extends BaseRequest<GetInviteInfoResp> {

    @Override
    public Call<HttpResponse<GetInviteInfoResp>> createCall() {
        return getService(MeApi.class).getInviteInfo();
    }
}
