/*
 * Receives the result of the self-avatar update and publishes it to UserInfoViewModel's avatar
 * LiveData. It keeps the avatar value it was created with, so a successful response can carry that
 * value.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import cn.com.dranelix.network.respon.HttpErrorRsp;

import app.response.CommonResponse2;
import app.response.ResponseFactory;
import app.response.ResultCallback;

import userapi.UserUpdateResp;

public final class AvatarUpdateCallback implements ResultCallback<UserUpdateResp> {
    public final String avatar;
    public final UserInfoViewModel viewModel;

    public AvatarUpdateCallback(String avatar, UserInfoViewModel userInfoViewModel) {
        this.avatar = avatar;
        this.viewModel = userInfoViewModel;
    }

    @Override
    public void onSuccess(UserUpdateResp userUpdateResp) {
        ResultCallback.CallbackDefaults.defaultSuccess(this, userUpdateResp);
    }

    @Override
    public void onResult(UserUpdateResp userUpdateResp, HttpErrorRsp httpErrorRsp) {
        if (userUpdateResp != null) {
            // Only a non-null response receives the requested avatar, so observers can read it
            // alongside the server result.
            userUpdateResp.setNewAvatar(this.avatar);
        }
        MutableLiveData<CommonResponse2<UserUpdateResp, HttpErrorRsp>> avatarUpdateMutable = this.viewModel.avatarUpdateMutable;
        // Success is judged by a non-null response alone, so a non-null response paired with an
        // error is still posted as a success.
        avatarUpdateMutable.setValue(ResponseFactory.INSTANCE.buildResponse2(userUpdateResp != null, userUpdateResp, httpErrorRsp));
    }
}
