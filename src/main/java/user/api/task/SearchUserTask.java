package user.api.task;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

import userapi.UserSearchResp;

/**
 * Searches users by the typed content (an id or a nickname), one page (from 1) at a time.
 */
public final class SearchUserTask extends BaseRequest<UserSearchResp> {
    public final String content;
    public final int page;

    public SearchUserTask(String content, int page) {
        this.content = content;
        this.page = page;
    }

    @Override
    public Call<HttpResponse<UserSearchResp>> createCall() {
        return getService(UserApi.class).searchUser(content, page);
    }
}
