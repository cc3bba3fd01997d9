/*
 * Builds the request that checks an id number against a name by passing both stored values to the
 * MeApi idNoNameAuth call.
 */
package idauth;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.me.idauth.IdAuthResp;

import app.me.MeApi;

import kotlin.jvm.internal.Intrinsics;

import request.BaseRequest;

import retrofit2.Call;

public final class IdAuthRequest extends BaseRequest<IdAuthResp> {
    public final String idNo;
    public final String name;

    public IdAuthRequest(String idNo, String name) {
        super();
        Intrinsics.checkNotNullParameter(idNo, "idNo");
        Intrinsics.checkNotNullParameter(name, "name");
        this.idNo = idNo;
        this.name = name;
    }

    @Override
    public Call<HttpResponse<IdAuthResp>> createCall() {
        // Passes idNo first, then name; FaceAuthRequest uses the opposite order for its call.
        return getService(MeApi.class).idNoNameAuth(this.idNo, this.name);
    }
}
