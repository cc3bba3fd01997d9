package request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.service.protocol.BatchGreetResp;

import java.util.List;

import retrofit2.Call;

/**
 * Has the server greet the users of uidList; isBatch is 0 for a single greeting.
 */
public final class BatchGreetRequest extends BaseRequest<BatchGreetResp> {
    public final List<Long> uidList;
    public final int isBatch;

    public BatchGreetRequest(List<Long> uidList, int isBatch) {
        this.uidList = uidList;
        this.isBatch = isBatch;
    }

    @Override
    public Call<HttpResponse<BatchGreetResp>> createCall() {
        return getService(UserApi.class).batchGreet(uidList, isBatch);
    }
}
