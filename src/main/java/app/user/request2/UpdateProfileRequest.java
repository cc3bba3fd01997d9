/*
 * Sends profile fields to UserApi.replenishUserInfo and expects a UserInfoReplenishResp carrying a
 * uid. The five constructor values are passed positionally as userId, gender, age, username,
 * avatar. age travels as a String, while gender is an int.
 */
package app.user.request2;

import cn.com.dranelix.network.respon.HttpResponse;

import retrofit2.Call;
import request.BaseRequest;
import app.user.blacklist.UserApi;

public final class UpdateProfileRequest extends BaseRequest<UserInfoReplenishResp> {

    public final long userId;
    public final int gender;
    public final String age;
    public final String username;
    public final String avatar;

    public UpdateProfileRequest(long userId, int gender, String age, String username, String avatar) {
        this.userId = userId;
        this.gender = gender;
        this.age = age;
        this.username = username;
        this.avatar = avatar;
    }

    @Override
    public Call<HttpResponse<UserInfoReplenishResp>> createCall() {
        return getService(UserApi.class).replenishUserInfo(userId, gender, age, username, avatar);
    }
}
