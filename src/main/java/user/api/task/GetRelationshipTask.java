package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * page and pageSize go to getRelationship unchecked, so zero or negative values reach the server
 * as given.
 */
public final class GetRelationshipTask extends BaseRequest<com.drarirel.veltania.user.api.pojo.GetRelationshipResp> {
    public final int page;
    public final int pageSize;

    public GetRelationshipTask(int page, int pageSize) {
        super();
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.api.pojo.GetRelationshipResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getRelationship(this.page, this.pageSize);
    }
}
