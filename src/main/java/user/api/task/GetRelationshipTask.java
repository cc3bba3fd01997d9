package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * type and page go to getRelationship unchecked, so zero or negative values reach the server
 * as given.
 */
public final class GetRelationshipTask extends BaseRequest<com.drarirel.veltania.user.api.pojo.GetRelationshipResp> {
    public final int type;
    public final int page;

    public GetRelationshipTask(int type, int page) {
        super();
        this.type = type;
        this.page = page;
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.api.pojo.GetRelationshipResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getRelationship(this.type, this.page);
    }
}
