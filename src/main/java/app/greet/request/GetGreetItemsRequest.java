/*
 * Fetches one page of greeting items through MeApi.getGreetList, using the page number fixed at
 * construction.
 */
package app.greet.request;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.GreetItemData;

import java.util.List;

import app.me.MeApi;
import retrofit2.Call;
import request.BaseRequest;

public final class GetGreetItemsRequest extends BaseRequest<List<GreetItemData>> {

    /**
     * Passed unchanged to getGreetList; this class does no range checking on it.
     */
    public final int page;

    public GetGreetItemsRequest(int page) {
        this.page = page;
    }

    @Override
    public Call<HttpResponse<List<GreetItemData>>> createCall() {
        return getService(MeApi.class).getGreetList(page);
    }
}
