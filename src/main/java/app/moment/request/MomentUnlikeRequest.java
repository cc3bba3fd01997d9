/*
 * Holds a moment id and a like type and builds its call through MomentApi.momentLike with an
 * Object body; both fields are final, so createCall always sends the same pair.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

public final class MomentUnlikeRequest extends BaseRequest<Object> {
    public final long momentId;
    public final int likeType;

    public MomentUnlikeRequest(long momentId, int likeType) {
        this.momentId = momentId;
        this.likeType = likeType;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MomentApi.class).momentLike(this.momentId, this.likeType);
    }
}
