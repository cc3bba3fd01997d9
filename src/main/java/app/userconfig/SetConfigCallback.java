/*
 * Completes a single config write started by UserConfigModel.setUserConfig. On success it first
 * updates every cached entry that has the same key and then reports to the optional handler. After
 * that it shows any server message, applies the value to the local switches, and posts an extra
 * event for the location key. On failure it only logs and reports (false, false, error). The cache
 * is never changed when a write fails.
 */
package app.userconfig;

import app.network.callback.HttpResponseCallback;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.respon.HttpErrorRsp;
import cn.com.dranelix.network.respon.HttpResponse;

import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

import org.greenrobot.eventbus.EventBus;

import event.UserLocationConfigEvent;

import kotlin.Unit;

import toast.ToastUtils;

/// callback Dealer
/// http请求回调后，处理 request 的数据
///
/// 数据回调
/// @see UserConfigModel#setUserConfig
/// @param callback 回调函数
/// @param value 配置值
/// @param key 配置键
public final class SetConfigCallback extends HttpResponseCallback<Object> {
    /**
     * Called with (success, key was absent from the cache, error); the unchecked cast in the
     * constructor lets callers pass a handler whose parameter types are supertypes.
     */
    public final Function3<Boolean, Boolean, HttpErrorRsp, Unit> callback;
    public final String value;
    public final String key;

    public SetConfigCallback(Function3<? super Boolean, ? super Boolean, ? super HttpErrorRsp, Unit> resultHandler, String value, String key) {
        this.callback = (Function3<Boolean, Boolean, HttpErrorRsp, Unit>) resultHandler;
        this.value = value;
        this.key = key;
    }

    @Override
    public void onFail(DataFrom from, HttpErrorRsp rsp) {
        FMLog.INSTANCE.error("UserConfigModel", "setUserConfigList onFail code=" + rsp);
        Function3<Boolean, Boolean, HttpErrorRsp, Unit> resultHandler = callback;
        if (resultHandler != null) {
            resultHandler.invoke(Boolean.FALSE, Boolean.FALSE, rsp);
        }
    }

    @Override
    public void onResponse(DataFrom from, HttpResponse<Object> rsp, Object data) {
        FMLog.INSTANCE.info("UserConfigModel", "setUserConfigList onSuccess rsp=" + data);
        // Stays true unless some cached entry matches key; a key missing from the cache is only
        // reported to the handler, never added to the cache.
        boolean isNotExist = true;
        // 更新缓存中同键配置的值
        for (UserConfigInfo item : (Iterable<UserConfigInfo>) UserConfigModel.getCachedConfigList()) {
            if (Intrinsics.areEqual(item.getKey(), key)) {
                isNotExist = false;
                item.updateValue(value);
            }
        }
        Function3<Boolean, Boolean, HttpErrorRsp, Unit> resultHandler = callback;
        if (resultHandler != null) {
            // Runs before applyConfigTo below, so inside the handler the cache already holds the
            // new value while isHideBusyCall and isPersonalizedRecommend still return the old one.
            resultHandler.invoke(Boolean.TRUE, isNotExist, null);
        }
        boolean isOn = Intrinsics.areEqual(value, "1");
        // The server's message is shown only when it is non-empty; a null response simply skips
        // the toast.
        if (StringUtils.isNotEmpty(rsp != null ? rsp.msg : null)) {
            ToastUtils toastUtils = ToastUtils.INSTANCE;
            ToastUtils.showToast(rsp != null ? rsp.msg : null);
        }
        UserConfigModel.applyConfigTo(UserConfigModel.instance, key, isOn);
        // This key is not handled by applyConfig, so listeners learn of the change through this
        // event instead.
        if (Intrinsics.areEqual(key, "LOCATION_PERMISSION")) {
            EventBus.getDefault().post(new UserLocationConfigEvent());
        }
    }
}
