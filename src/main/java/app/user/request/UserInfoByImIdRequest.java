/*
 * Fetches a UserInfo by IM id rather than numeric id, sending the page string with it; both values
 * are fixed at construction and reused by each createCall.
 */
package app.user.request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import request.BaseRequest;

import retrofit2.Call;

public final class UserInfoByImIdRequest extends BaseRequest<UserInfo> {
    public final String page;
    public final String imId;

    public UserInfoByImIdRequest(String imId, String page) {
        this.imId = imId;
        this.page = page;
    }

    @Override
    public Call<HttpResponse<UserInfo>> createCall() {
        return getService(UserApi.class).getUserInfoByImId(this.imId, this.page);
    }
}
