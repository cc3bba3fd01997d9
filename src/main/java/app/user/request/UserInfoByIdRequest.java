/*
 * Fetches a UserInfo by numeric user id through UserApi, passing the page string along with the
 * id; both are fixed when the request is built.
 */
package app.user.request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import request.BaseRequest;

import retrofit2.Call;

public final class UserInfoByIdRequest extends BaseRequest<UserInfo> {
    public final String page;
    public final long userId;

    public UserInfoByIdRequest(long userId, String page) {
        this.userId = userId;
        this.page = page;
    }

    @Override
    public Call<HttpResponse<UserInfo>> createCall() {
        return getService(UserApi.class).getUserInfo(this.userId, this.page);
    }
}
