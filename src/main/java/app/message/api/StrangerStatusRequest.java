/*
 * Asks the server, for a batch of user ids, which of them are strangers: the list given at
 * construction is passed as is to MessageApi.checkIsStranger, and the response is a list of
 * IsStrangerItem.
 */
package app.message.api;

import app.message.api2.MessageApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.message.conversation.protocol.IsStrangerItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class StrangerStatusRequest extends BaseRequest<List<IsStrangerItem>> {
    public final List<Long> uids;

    public StrangerStatusRequest(List<Long> uids) {
        super();
        // A null list throws here at construction instead of later inside createCall.
        Intrinsics.checkNotNullParameter(uids, "uids");
        this.uids = uids;
    }

    @Override
    public Call<HttpResponse<List<IsStrangerItem>>> createCall() {
        return getService(MessageApi.class)
                .checkIsStranger(uids);
    }
}
