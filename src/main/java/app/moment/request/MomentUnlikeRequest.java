package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import vr.b_2;

/**
 * Forwards momentId and likeType to momentLike; likeType is not validated here.
 */
public final class MomentUnlikeRequest extends BaseRequest<Object> {
    public final long momentId;
    public final int likeType;

    public MomentUnlikeRequest(long momentId, int likeType) {
        this.momentId = momentId;
        this.likeType = likeType;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).momentLike(this.momentId, this.likeType);
    }
}
