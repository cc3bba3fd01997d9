/*
 * UserInfoContentEditViewModel.submitFeedback passes the user's text as the invite string;
 * Kotlin's parameter check in the constructor rejects null.
 */
package app.userprofile;

import app.me.MeApi;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Sends the given invite string through MeApi.submitInviteCode; the response body is
 * untyped.
 */
public final class InviteCodeRequest extends BaseRequest<Object> {
    public final String invite;

    public InviteCodeRequest(String invite) {
        Intrinsics.checkNotNullParameter(invite, "invite");
        this.invite = invite;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(MeApi.class).submitInviteCode(this.invite);
    }
}
