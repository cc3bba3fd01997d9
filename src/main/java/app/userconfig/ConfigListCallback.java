/*
 * Handles the result of fetching the user's config list and feeds it into UserConfigModel's shared
 * static cache. On success with a non-empty list, it replaces the cached list wholesale and then
 * applies each entry as an on/off switch. It then reports the cached list to the optional caller
 * callback, with TRUE marking data that came from the network. On failure it logs the error and
 * reports a null list together with the error.
 */
package app.userconfig;

import app.network.callback.DataCallback;
import app.response.ResultCallback2WithError;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/// 用户配置列表请求回调
///
/// 成功时更新缓存的用户配置列表并应用各配置
public final class ConfigListCallback implements DataCallback<List<UserConfigInfo>> {
    /**
     * May be null, which is why every use is guarded; its first argument is always TRUE here, the
     * counterpart of the FALSE that loadConfigs sends for cache hits.
     */
    public final ResultCallback2WithError<Boolean, List<UserConfigInfo>> callback;

    public ConfigListCallback(ResultCallback2WithError<Boolean, List<UserConfigInfo>> resultCallback2WithError) {
        this.callback = resultCallback2WithError;
    }

    @Override
    public void onFail(DataFrom from, HttpErrorRsp rsp) {
        FMLog.INSTANCE.error("UserConfigModel", "getUserConfigList onFail code=" + rsp);
        ResultCallback2WithError<Boolean, List<UserConfigInfo>> resultCallback2WithError = callback;
        if (resultCallback2WithError != null) {
            resultCallback2WithError.onResult(Boolean.TRUE, null, rsp);
        }
    }

    @Override
    public void onData(DataFrom from, List<UserConfigInfo> list) {
        FMLog.INSTANCE.info("UserConfigModel", "getUserConfigList onSuccess rsp=" + list);
        // A null or empty response leaves the previous cache and the applied settings untouched,
        // yet the caller is still told the cached list came from the network.
        if (!(list == null || list.isEmpty())) {
            // Clearing before addAll makes the server list replace the cache rather than
            // accumulate, so keys the server no longer returns disappear.
            UserConfigModel.getCachedConfigList().clear();
            UserConfigModel.getCachedConfigList().addAll(list);
            for (UserConfigInfo userConfigInfo : list) {
                // Only a value of exactly "1" counts as on; "0", null or anything else switches
                // the setting off.
                UserConfigModel.applyConfigTo(UserConfigModel.instance, userConfigInfo.getKey(), Intrinsics.areEqual(userConfigInfo.getValue(), "1"));
            }
        }
        ResultCallback2WithError<Boolean, List<UserConfigInfo>> resultCallback2WithError = callback;
        if (resultCallback2WithError != null) {
            resultCallback2WithError.onResult(Boolean.TRUE, UserConfigModel.getCachedConfigList(), null);
        }
    }
}
