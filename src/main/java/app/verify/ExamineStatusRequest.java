/*
 * Carries a user id and a target id and asks ApiService for their examine status, with the reply
 * typed as IsExamineResp.
 */
package app.verify;

import app.mix.ApiService;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.mix.other.IsExamineResp;

import retrofit2.Call;

public final class ExamineStatusRequest extends BaseRequest<IsExamineResp> {
    public final long targetId;
    public final long userId;

    public ExamineStatusRequest(long userId, long targetId) {
        this.userId = userId;
        this.targetId = targetId;
    }

    @Override
    public Call<HttpResponse<IsExamineResp>> createCall() {
        // The ids are passed in constructor order, userId first and then targetId; swapping them
        // at the call site would query the reverse pair.
        return getService(ApiService.class).getExamineStatus(this.userId, this.targetId);
    }
}
