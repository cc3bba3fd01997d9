package user.api.task;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

import userapi.UserSearchResp;

/**
 * Searches users by the typed content (an id or a nickname).
 */
public final class SearchUserTask extends BaseRequest<UserSearchResp> {
    public final String content;

    public SearchUserTask(String content) {
        this.content = content;
    }

    @Override
    public Call<HttpResponse<UserSearchResp>> createCall() {
        return getService(UserApi.class).searchUser(content);
    }
}
