package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import request.BaseRequest;

/**
 * Sends uids, imIds and type in one getUserIntimacy call; the reply list is read from the "data"
 * key of GetUserIntimacyResp.
 */
public final class GetUserRelationDetailTask extends BaseRequest<GetUserIntimacyResp> {
    public final List<Long> uids;
    public final List<String> imIds;
    public final int type;

    public GetUserRelationDetailTask(List<Long> uids, List<String> imIds, int type) {
        super();
        eq.h_2.f(uids, "uids");
        eq.h_2.f(imIds, "imIds");
        this.uids = uids;
        this.imIds = imIds;
        this.type = type;
    }

    @Override
    public vr.b_2<HttpResponse<GetUserIntimacyResp>> request() {
        return this.createService(app.user.blacklist.UserApi.class).getUserIntimacy(this.uids, this.imIds, this.type);
    }
}
