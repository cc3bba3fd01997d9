package app.moment.request;

import app.moment.MomentApi;
import app.request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.MomentTabInfo;
import vr.b_2;

import java.util.List;

/**
 * Takes no parameters; loads the moment tab list through getMomentTabs.
 */
public final class MomentTabListRequest extends BaseRequest<List<? extends MomentTabInfo>> {
    @Override
    public b_2<HttpResponse<List<MomentTabInfo>>> createRequest() {
        return ((MomentApi) getService(MomentApi.class)).getMomentTabs();
    }
}
