package tagapi;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import request.BaseRequest;

import retrofit2.Call;

/**
 * Saves the user's chosen tags of a type; tagIds is the ids joined by commas.
 */
public final class SaveSelectedTagListRequest extends BaseRequest<Object> {
    public final int type;
    public final String tagIds;

    public SaveSelectedTagListRequest(int type, String tagIds) {
        this.type = type;
        this.tagIds = tagIds;
    }

    @Override
    public Call<HttpResponse<Object>> createCall() {
        return getService(UserApi.class).saveSelectedTagList(type, tagIds);
    }
}
