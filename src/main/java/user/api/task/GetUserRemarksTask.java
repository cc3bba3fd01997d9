/*
 * Parameterless request whose createCall returns the UserApi getUserRemarks call, with a List of
 * UserRemarkResp as its body.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.api.pojo.UserRemarkResp;

import java.util.List;

import request.BaseRequest;

public final class GetUserRemarksTask extends BaseRequest<List<UserRemarkResp>> {
    public GetUserRemarksTask() {
        super();
    }

    @Override
    public retrofit2.Call<HttpResponse<List<UserRemarkResp>>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getUserRemarks();
    }
}
