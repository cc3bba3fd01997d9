/*
 * Requests one page of CyviLix entries for a moment, with the response parsed as CyviLixListResp.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import com.drarirel.veltania.moment.api.pojo.CyviLixListResp;
import retrofit2.Call;

public final class CyviLixListRequest extends BaseRequest<CyviLixListResp> {
    public final long momentId;
    public final int page;

    public CyviLixListRequest(long momentId, int page) {
        this.momentId = momentId;
        this.page = page;
    }

    @Override
    public Call<HttpResponse<CyviLixListResp>> createCall() {
        // Goes through the MomentApiDefaults helper instead of calling the interface directly,
        // passing 0L as the second id and then 2 and a null marker as its trailing arguments.
        return MomentApi.MomentApiDefaults.getCommentList(getService(MomentApi.class), this.momentId, 0L, this.page, 2, (Object) null);
    }
}
