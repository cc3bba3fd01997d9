package app.me.request;

import cn.com.dranelix.network.respon.HttpResponse;

import app.me.MeApi;
import com.drarirel.veltania.me.avatarauth.AvatarAuthResp;
import retrofit2.Call;
import request.BaseRequest;

/**
 * Asks the server to compare an uploaded selfie with the user's avatar.
 */
public final class CompareFaceRequest extends BaseRequest<AvatarAuthResp> {
    public final String photo;

    public CompareFaceRequest(String photo) {
        this.photo = photo;
    }

    @Override
    public Call<HttpResponse<AvatarAuthResp>> createCall() {
        return getService(MeApi.class).compareFaceAuth(photo);
    }
}
