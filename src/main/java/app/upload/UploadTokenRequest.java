/*
 * Wraps two required strings in a request whose call is built by CallApi.reportCallData, with an
 * untyped response body; Kotlin's parameter check in the constructor rejects null arguments.
 */
package app.upload;

import app.call4.CallApi;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

public final class UploadTokenRequest extends BaseRequest<Object> {
    public final String cname;
    public final String ext;

    public UploadTokenRequest(String cname, String ext) {
        Intrinsics.checkNotNullParameter(cname, "cname");
        Intrinsics.checkNotNullParameter(ext, "ext");
        this.cname = cname;
        this.ext = ext;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(CallApi.class).reportCallData(this.cname, this.ext);
    }
}
