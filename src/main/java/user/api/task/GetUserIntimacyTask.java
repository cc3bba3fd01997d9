/*
 * Request carrying one page number for the UserApi getBlackUserList call.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Passes page unchanged to getBlackUserList; the response is a BlackUserListResp.
 */
public final class GetUserIntimacyTask extends BaseRequest<userapi.BlackUserListResp> {
    /**
     * Fixed per task, so fetching another page needs another GetUserIntimacyTask.
     */
    public final int page;

    public GetUserIntimacyTask(int page) {
        super();
        this.page = page;
    }

    @Override
    public retrofit2.Call<HttpResponse<userapi.BlackUserListResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getBlackUserList(this.page);
    }
}
