package app.userprofile;

import app.me.MeApiService2;
import app.request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import eq.h_2;

import vr.b_2;

/**
 * Sends the given invite string through MeApiService2.submitInviteCode; the response body is
 * untyped.
 */
public final class InviteCodeRequest extends BaseRequest<Object> {
    public final String invite;

    public InviteCodeRequest(String invite) {
        h_2.f(invite, "invite");
        this.invite = invite;
    }

    @Override
    public b_2<HttpResponse<Object>> createRequest() {
        return ((MeApiService2) createService(MeApiService2.class)).submitInviteCode(this.invite);
    }
}
