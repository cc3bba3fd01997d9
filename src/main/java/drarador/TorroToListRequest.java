package drarador;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Loads one page of the visit-me list.
 */
public final class TorroToListRequest extends BaseRequest<TorroToListResp> {
    public static final Companion Companion = new Companion(null);

    public final int page;

    public TorroToListRequest(int page) {
        this.page = page;
    }

    @Override
    public Call<HttpResponse<TorroToListResp>> createCall() {
        // The page size is fixed at 20. This matches the default in TorroToListPage, so its
        // isNoMore check measures against what was actually requested.
        return getService(MessageApi.class).getVisitList(this.page, 20);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
