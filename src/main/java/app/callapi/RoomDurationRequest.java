package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Sends cname and since to checkIfCanInsertCallRecord and expects an Integer body.
 */
public final class RoomDurationRequest extends BaseRequest<Integer> {
    public final String cname;
    public final long since;

    @Override
    public Call<HttpResponse<Integer>>
    createCall() {
        return getService(CallApi.class).checkIfCanInsertCallRecord(cname, since);
    }

    public RoomDurationRequest(String cname, long since) {
        super();
        this.cname = cname;
        this.since = since;
    }
}
