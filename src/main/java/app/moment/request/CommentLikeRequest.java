package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import vr.b_2;

/**
 * Sends commentId through MomentApi.deleteFloor; the response body is untyped Object.
 */
public final class CommentLikeRequest extends BaseRequest<Object> {
    public final long commentId;

    public CommentLikeRequest(long commentId) {
        this.commentId = commentId;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).deleteFloor(this.commentId);
    }
}
