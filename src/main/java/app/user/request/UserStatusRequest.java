/*
 * Requests the video call button info for a user from UserApi, sending the type before the user
 * id, in the same order the constructor takes them.
 */
package app.user.request;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import userapi.VideoCallButtonInfo;

import request.BaseRequest;

import retrofit2.Call;

public final class UserStatusRequest extends BaseRequest<VideoCallButtonInfo> {
   public final int type;
   public final long userId;

   public UserStatusRequest(int type, long userId) {
      this.type = type;
      this.userId = userId;
   }

   @Override
   public Call<HttpResponse<VideoCallButtonInfo>> createCall() {
      return this.getService(UserApi.class).getVideoCallButtonInfo(this.type, this.userId);
   }
}
