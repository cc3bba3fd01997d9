package app.userprofile;

import app.me.MeApiService2;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

/**
 * Sends the given invite string through MeApiService2.submitInviteCode; the response body is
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
        return getService(MeApiService2.class).submitInviteCode(this.invite);
    }
}
