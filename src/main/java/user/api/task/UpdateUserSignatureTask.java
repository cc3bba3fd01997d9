/*
 * Request that sends the content string to UserApi updateUserSignature; the body is typed as
 * UserSearchResp.
 */
package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

public final class UpdateUserSignatureTask extends BaseRequest<userapi.UserSearchResp> {
    public final String content;

    public UpdateUserSignatureTask(String content) {
        super();
        // A null content throws at once; an empty string passes the check and is sent as is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    @Override
    public retrofit2.Call<HttpResponse<userapi.UserSearchResp>> createCall() {
        return this.getService(app.user.blacklist.UserApi.class).updateUserSignature(this.content);
    }
}
