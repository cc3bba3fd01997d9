/*
 * Requests the user's menu configuration list through ApiService.getUserMenuList;
 * UserMenuConfigManager issues it on each fetch and receives the typed list in its callback.
 */
package app.usermenu;

import app.api.ApiService;
import request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuConfigItem;

import java.util.List;

import retrofit2.Call;

public final class UserMenuListRequest extends BaseRequest<List<UserMenuConfigItem>> {
    @Override
    public Call<HttpResponse<List<UserMenuConfigItem>>> createCall() {
        return getService(ApiService.class).getUserMenuList();
    }
}
