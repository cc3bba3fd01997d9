/*
 * Reports a call event for one room. The cname and the int type are set in the constructor and are
 * sent to reportCallEvent when createCall runs, and the reply body is kept as an untyped Object.
 */
package app.callapi;

import cn.com.dranelix.network.respon.HttpResponse;

import app.call4.CallApi;
import retrofit2.Call;
import request.BaseRequest;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoomStateRequest extends BaseRequest<Object> {
    /**
     * The Companion has nothing beyond its constructors, and the marker constructor only delegates
     * to the no-argument one.
     */
    public static final Companion Companion = new Companion(null);
    public final String cname;
    public final int type;

    @Override
    public Call<HttpResponse<Object>>
    createCall() {
        return getService(CallApi.class).reportCallEvent(cname, type);
    }

    public RoomStateRequest(String cname, int type) {
        super();
        this.cname = cname;
        this.type = type;
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
