package invite2;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import retrofit2.Call;
import com.drarirel.veltania.me.invite.pojo.GetInviteUserListResp;
import request.BaseRequest;

/**
 * 获取被邀请用户列表
 */
public final class InviteUserListRequest extends BaseRequest<GetInviteUserListResp> {

    /**
     * Both values go to getInviteUserList unchanged; this class does not validate the type or page
     * numbering.
     */
    public final int type;
    public final int pageNum;

    public InviteUserListRequest(int type, int pageNum) {
        this.type = type;
        this.pageNum = pageNum;
    }

    @Override
    public Call<HttpResponse<GetInviteUserListResp>> createCall() {
        return getService(MeApi.class).getInviteUserList(type, pageNum);
    }
}
