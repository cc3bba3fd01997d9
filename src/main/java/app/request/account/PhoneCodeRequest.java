/*
 * Requests a phone code for a phone number and an integer kind through the account
 * ApiService.requestPhoneCode, with the body parsed as PhoneCodeResponse.
 */
package app.request.account;

import app.account.api.ApiService;
import request.BaseRequest;
import response.PhoneCodeResponse;
import cn.com.dranelix.network.respon.HttpResponse;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class PhoneCodeRequest extends BaseRequest<PhoneCodeResponse> {
    public final String phone;
    public final int kind;

    /**
     * Empty Kotlin companion holder: the marker constructor only delegates to the no-argument one,
     * and it holds no state.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PhoneCodeRequest(String phone, int kind) {
        // phone must be non-null or construction fails; kind is not checked.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
        this.kind = kind;
    }

    @Override
    public Call<HttpResponse<PhoneCodeResponse>> createCall() {
        return getService(ApiService.class).requestPhoneCode(this.phone, this.kind);
    }
}
