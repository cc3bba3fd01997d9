/*
 * Takes no parameters and asks MomentApi.getNoticeNum for the notice count, returned as an Integer
 * body.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

public final class UnreadCountRequest extends BaseRequest<Integer> {
    @Override
    public Call<HttpResponse<Integer>> createCall() {
        return getService(MomentApi.class).getNoticeNum();
    }
}
