/*
 * Request with no parameters whose createCall asks the UserApi service for getAllGreets, typed as
 * a GetAllGreetsResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GetAllGreetsResp;

import request.BaseRequest;

public final class GetAllGreetsTask extends BaseRequest<GetAllGreetsResp> {
    public GetAllGreetsTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<GetAllGreetsResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getAllGreets();
    }
}
