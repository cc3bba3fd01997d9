package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.Moment;
import vr.b_2;

/**
 * Loads one moment by id through getMomentInfo; the id is sent unchanged.
 */
public final class MomentDetailRequest extends BaseRequest<Moment> {
    public final long momentId;

    public MomentDetailRequest(long momentId) {
        this.momentId = momentId;
    }

    @Override
    public b_2<HttpResponse<Moment>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).getMomentInfo(this.momentId);
    }
}
