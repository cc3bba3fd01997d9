/*
 * Builds the Retrofit call that reports an action for a user id with a source string through
 * UserApi.
 */
package app.user.request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import request.BaseRequest;

import retrofit2.Call;

public final class ActionReportRequest extends BaseRequest<Object> {
    public final long userId;
    public final String source;

    public ActionReportRequest(long userId, String source) {
        this.userId = userId;
        this.source = source;
    }

    // Uses an empty source when bit 2 of the mask is set
    public ActionReportRequest(long userId, String source, int mask, DefaultConstructorMarker marker) {
        this(userId, (mask & 2) != 0 ? "" : source);
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).reportAction(this.userId, this.source);
    }
}
