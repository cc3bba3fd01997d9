/*
 * Request for a List of UserInfo, keyed by the imAccIds list given at construction, which
 * createCall passes to UserApi getUserInfoList.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import java.util.List;

import request.BaseRequest;

public final class GetUserInfoListTask extends BaseRequest<List<UserInfo>> {
    public final List<String> imAccIds;

    public GetUserInfoListTask(List<String> imAccIds) {
        super();
        // Kotlin's null check throws at once for a null list, before any call can be built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imAccIds, "imAccIds");
        this.imAccIds = imAccIds;
    }

    @Override
    public retrofit2.Call<HttpResponse<List<UserInfo>>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getUserInfoList(this.imAccIds);
    }
}
