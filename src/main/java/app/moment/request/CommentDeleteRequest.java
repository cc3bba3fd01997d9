package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import vr.b_2;

/**
 * Sends commentId through MomentApi.deleteMoment; the response body is untyped Object.
 */
public final class CommentDeleteRequest extends BaseRequest<Object> {
    public final long commentId;

    public CommentDeleteRequest(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).deleteMoment(this.commentId);
    }
}
