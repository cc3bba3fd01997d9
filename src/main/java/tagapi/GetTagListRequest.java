package tagapi;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.tag.protocol.GetTagListResp;

import request.BaseRequest;

import retrofit2.Call;

/**
 * One page of the tags of a type (personality or interest) to choose from.
 */
public final class GetTagListRequest extends BaseRequest<GetTagListResp> {
    public final int type;
    public final int page;

    public GetTagListRequest(int type, int page) {
        this.type = type;
        this.page = page;
    }

    @Override
    public Call<HttpResponse<GetTagListResp>> createCall() {
        return getService(UserApi.class).getTagList(type, page);
    }
}
