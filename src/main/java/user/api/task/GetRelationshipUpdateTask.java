/*
 * Request carrying one uid, which createCall passes to UserApi getRelationshipUpdate; the result
 * is a UserRelationshipUpdateResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class GetRelationshipUpdateTask extends BaseRequest<com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp> {
    /**
     * Fixed at construction, so each call built from this task uses the same uid.
     */
    public final long uid;

    public GetRelationshipUpdateTask(long uid) {
        super();
        this.uid = uid;
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getRelationshipUpdate(this.uid);
    }
}
