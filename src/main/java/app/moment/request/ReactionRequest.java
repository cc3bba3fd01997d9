/*
 * Sends a reaction of an integer type to a comment within a moment through MomentApi.likeComment;
 * unlike the like requests, its response body is an Integer rather than Object.
 */
package app.moment.request;

import app.moment.MomentApi;
import request.BaseRequest;
import cn.com.dranelix.network.respon.HttpResponse;
import retrofit2.Call;

public final class ReactionRequest extends BaseRequest<Integer> {
    public final long momentId;
    public final long commentId;
    public final int reactionType;

    public ReactionRequest(long momentId, long commentId, int reactionType) {
        this.momentId = momentId;
        this.commentId = commentId;
        this.reactionType = reactionType;
    }

    @Override
    public Call<HttpResponse<Integer>> createCall() {
        return getService(MomentApi.class).likeComment(this.momentId, this.commentId, this.reactionType);
    }
}
