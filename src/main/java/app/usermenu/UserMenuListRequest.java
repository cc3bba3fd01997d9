package app.usermenu;

import app.api.ApiService;
import app.request.BaseRequest;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuConfigItem;

import java.util.List;

import vr.b_2;

/**
 * Request for the user menu list; UserMenuConfigManager sends it and stores the result.
 */
public final class UserMenuListRequest extends BaseRequest<List<? extends UserMenuConfigItem>> {
    @Override
    public b_2<HttpResponse<List<UserMenuConfigItem>>> createRequest() {
        return ((ApiService) createService(ApiService.class)).getUserMenuList();
    }
}
