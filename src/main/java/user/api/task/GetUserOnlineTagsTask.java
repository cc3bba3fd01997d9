/*
 * Request for a List of UserOnlineTag that sends two id lists, uids and imIdList, to UserApi
 * getUserOnlineTags.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.api.pojo.UserOnlineTag;

import java.util.List;

import request.BaseRequest;

public final class GetUserOnlineTagsTask extends BaseRequest<List<UserOnlineTag>> {
    public final List<Long> uids;
    public final List<String> imIdList;

    public GetUserOnlineTagsTask(List<Long> uids, List<String> imIdList) {
        super();
        // Both lists must be non-null, and Kotlin's checks throw before either field is set. An
        // empty list is allowed and is sent as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uids, "uids");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imIdList, "imIdList");
        this.uids = uids;
        this.imIdList = imIdList;
    }

    @Override
    public retrofit2.Call<HttpResponse<List<UserOnlineTag>>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).getUserOnlineTags(this.uids, this.imIdList);
    }
}
