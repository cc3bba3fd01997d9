/*
 * Builds the face-authentication request by passing the stored name and id number to the MeApi
 * face-auth call.
 */
package idauth;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

import retrofit2.Call;

public final class FaceAuthRequest extends BaseRequest<FaceAuthResp> {
    public final String idNo;
    public final String name;

    public FaceAuthRequest(String idNo, String name) {
        super();
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(name, "name");
        this.idNo = idNo;
        this.name = name;
    }

    @Override
    public Call<HttpResponse<FaceAuthResp>> createCall() {
        // The arguments go name first, then idNo, which is the reverse of the order IdAuthRequest
        // uses for its call.
        return getService(MeApi.class).faceAuth(this.name, this.idNo);
    }
}
