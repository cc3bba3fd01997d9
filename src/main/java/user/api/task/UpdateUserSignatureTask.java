package user.api.task;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

/**
 * Sends content to updateUserSignature; the reply is parsed as a UserSearchResp.
 */
public final class UpdateUserSignatureTask extends BaseRequest<userapi.UserSearchResp> {
    public final String content;

    public UpdateUserSignatureTask(String content) {
        super();
        eq.h_2.f(content, "content");
        this.content = content;
    }

    @Override
    public vr.b_2<HttpResponse<userapi.UserSearchResp>> request() {
        return this.createService(app.user.blacklist.UserApi.class).updateUserSignature(this.content);
    }
}
