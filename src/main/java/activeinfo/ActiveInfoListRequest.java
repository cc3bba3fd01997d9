/*
 * Wraps the user active-info list endpoint as a request whose createCall returns the parameterless
 * UserApi list call, typed as a list of UserActiveInfoItem.
 */
package activeinfo;

import app.user.blacklist.UserApi;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.user.activeinfo.protocol.UserActiveInfoItem;

import java.util.List;

import request.BaseRequest;

import retrofit2.Call;

public final class ActiveInfoListRequest extends BaseRequest<List<UserActiveInfoItem>> {
    @Override
    public Call<HttpResponse<List<UserActiveInfoItem>>> createCall() {
        return getService(UserApi.class).getUserActiveInfoList();
    }
}
