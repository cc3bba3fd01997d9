/*
 * Request that sends the uids, imIds and type given at construction to UserApi getUserIntimacy and
 * expects a GetUserIntimacyResp, whose list arrives under the data key.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import java.util.List;

import request.BaseRequest;

public final class GetUserRelationDetailTask extends BaseRequest<GetUserIntimacyResp> {
    public final List<Long> uids;
    public final List<String> imIds;
    public final int type;

    public GetUserRelationDetailTask(List<Long> uids, List<String> imIds, int type) {
        super();
        // Only the two lists are null-checked; type is a primitive and passes through without any
        // range check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uids, "uids");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imIds, "imIds");
        this.uids = uids;
        this.imIds = imIds;
        this.type = type;
    }

    @Override
    public retrofit2.Call<HttpResponse<GetUserIntimacyResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getUserIntimacy(this.uids, this.imIds, this.type);
    }
}
