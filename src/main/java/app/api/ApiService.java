package app.api;

import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.drarirel.veltania.appbase.biz.config.menuconfig.UserMenuConfigItem;
import com.drarirel.veltania.appbase.biz.upgrade.UpgradeResp;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * App-wide endpoints: the app config, the version check (the server reads the version from the
 * User-Agent) and the user's menu.
 */
public interface ApiService {

    @GET("/api/app/config")
    Call<HttpResponse<AppConfigureData>> getAppConfig();

    @GET("/api/app/checkVersion")
    Call<HttpResponse<UpgradeResp>> checkVersion();

    @GET("/api/user/menuList")
    Call<HttpResponse<List<UserMenuConfigItem>>> getUserMenuList();
}
