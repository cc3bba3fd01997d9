/*
 * Takes no parameters and requests the list of moment tabs: createCall asks
 * MomentApi.getMomentTabs, and the body is parsed as a list of MomentTabInfo.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;
import retrofit2.Call;

import java.util.List;

public final class MomentTabListRequest extends BaseRequest<List<MomentTabInfo>> {
    @Override
    public Call<HttpResponse<List<MomentTabInfo>>> createCall() {
        return getService(MomentApi.class).getMomentTabs();
    }
}
