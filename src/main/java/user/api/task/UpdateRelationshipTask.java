/*
 * Request carrying one uid, which createCall passes to UserApi updateRelationship; the body is a
 * UserRelationshipUpdateResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class UpdateRelationshipTask extends BaseRequest<com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp> {
    /**
     * Set once in the constructor and reused by every createCall.
     */
    public final long uid;

    public UpdateRelationshipTask(long uid) {
        super();
        this.uid = uid;
    }

    @Override
    public retrofit2.Call<HttpResponse<com.drarirel.veltania.user.protocol.UserRelationshipUpdateResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).updateRelationship(this.uid);
    }
}
