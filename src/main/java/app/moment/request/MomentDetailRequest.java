/*
 * Fetches a single Moment by id: createCall passes the stored id to MomentApi.getMomentInfo
 * through the service that getService supplies, and the body is parsed as Moment.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.Moment;
import retrofit2.Call;

public final class MomentDetailRequest extends BaseRequest<Moment> {
    public final long momentId;

    public MomentDetailRequest(long momentId) {
        this.momentId = momentId;
    }

    @Override
    public Call<HttpResponse<Moment>> createCall() {
        return getService(MomentApi.class).getMomentInfo(this.momentId);
    }
}
