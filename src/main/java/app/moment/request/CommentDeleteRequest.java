/*
 * Holds one comment id and builds its call through MomentApi.deleteMoment, using the service from
 * the inherited getService, with an untyped Object body.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

public final class CommentDeleteRequest extends BaseRequest<Object> {
    public final long commentId;

    public CommentDeleteRequest(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MomentApi.class).deleteMoment(this.commentId);
    }
}
