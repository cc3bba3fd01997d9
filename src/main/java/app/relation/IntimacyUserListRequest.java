/*
 * Builds a paged fetch of intimacy users through MessageApi, typed to GetIntimacyUserListResp. The
 * mask constructor fills in the default page size when bit 2 is set.
 */
package app.relation;

import app.message.api2.MessageApi;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.intimacy.protocol.GetIntimacyUserListResp;

import kotlin.jvm.internal.DefaultConstructorMarker;

import retrofit2.Call;

public final class IntimacyUserListRequest extends BaseRequest<GetIntimacyUserListResp> {
    public static final Companion companion = new Companion(null);
    public final int page;
    public final int pageSize;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Bit 2 of the mask selects the default page size of 40.
    public IntimacyUserListRequest(int page, int pageSize, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 sends a page size of 40 whatever was passed, while mask 0 keeps the
        // given pageSize; no other bit is read.
        this(page, (mask & 2) != 0 ? 40 : pageSize);
    }

    @Override
    public Call<HttpResponse<GetIntimacyUserListResp>> createCall() {
        // Page and page size go to the call unchanged; this class does no range checking, so zero
        // or negative values are sent as given.
        return getService(MessageApi.class).getIntimacyList(this.page, this.pageSize);
    }

    public IntimacyUserListRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }
}
