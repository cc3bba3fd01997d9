/*
 * Holds the user's settings in one process-wide static list and exposes lookups over it.
 * ConfigListCallback fills the list from the network and SetConfigCallback updates it after a
 * successful write. Two of the keys also drive local switches, which are kept in memory and
 * persisted through CommonDBCache. loadConfigs answers from the cache first and goes to the
 * network when the cache is empty or a refresh is forced; setUserConfig sends the write and leaves
 * every state change to the callback.
 */
package app.userconfig;

import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.R;
import com.drarirel.veltania.appbase.biz.user.pojo.UserConfigInfo;
import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.log.FMLog;

import kotlin.jvm.functions.Function3;

import app.response.ResultCallback2WithError;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import event.PersonalizedRecommendEvent;

import kotlin.Unit;

/// 用户配置对象
public final class UserConfigModel {
    /**
     * Shared instance that the callbacks pass to applyConfigTo.
     */
    public static final UserConfigModel instance = new UserConfigModel();
    /// 用户配置信息缓存
    public static final List<UserConfigInfo> configList = new ArrayList();
    /**
     * Null until first read; after that they mirror the persisted value, and the setters keep
     * memory and storage in step.
     */
    public static Boolean hideBusyCallCache;
    public static Boolean personalizedCache;

    /**
     * Returns the live list itself, so any caller that mutates it changes the cache directly.
     */
    public static final List getCachedConfigList() {
        return configList;
    }

    public static final void applyConfigTo(UserConfigModel userConfigModel, String key, boolean isOn) {
        userConfigModel.applyConfig(key, isOn);
    }

    /// 根据键信息获取本地缓存的 boolean 配置
    ///
    /// @param key 配置键
    /// @param def 未找到配置时的返回值
    public final boolean getBooleanConfig(String key, boolean def) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Linear search in which the first match wins; for example, with an empty cache (before
        // any load) def is returned for every key.
        Iterator<UserConfigInfo> it = configList.iterator();
        Object next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (Intrinsics.areEqual(((UserConfigInfo) next).getKey(), key)) {
                break;
            }
        }
        UserConfigInfo userConfigInfo = (UserConfigInfo) next;
        if (userConfigInfo == null) {
            return def;
        }
        return userConfigInfo.on();
    }

    /// 是否隐藏忙线页面
    public final boolean isHideBusyCall() {
        if (hideBusyCallCache == null) {
            // Read from storage once, defaulting to false when nothing is stored, and served from
            // memory after that.
            hideBusyCallCache = Boolean.valueOf(CommonDBCache.INSTANCE.getBoolean(R.string.db_hide_busy_call_status, false));
        }
        Boolean cache = hideBusyCallCache;
        Intrinsics.checkNotNull(cache);
        return cache.booleanValue();
    }

    /// 是否个性化推荐
    public final boolean isPersonalizedRecommend() {
        if (personalizedCache == null) {
            // Unlike the busy-call flag, this one defaults to true when nothing is stored.
            personalizedCache = Boolean.valueOf(CommonDBCache.INSTANCE.getBoolean(R.string.db_recommend_personalized_status, true));
        }
        Boolean cache = personalizedCache;
        Intrinsics.checkNotNull(cache);
        return cache.booleanValue();
    }

    /// 根据键信息获取本地缓存的用户配置
    ///
    /// @param key 配置键
    public final UserConfigInfo findConfig(String key) {
        Intrinsics.checkNotNullParameter(key, "key");

        // With duplicate keys, the earliest entry is returned.
        for (UserConfigInfo userConfigInfo : configList) {
            if (Intrinsics.areEqual(userConfigInfo.getKey(), key)) {
                return userConfigInfo;
            }
        }
        return null;
    }


    /// 获取缓存的用户配置列表
    public final List<UserConfigInfo> getConfigList() {
        return configList;
    }

    /// 加载用户配置
    ///
    /// @param force 强制请求
    /// @param callback 操作结果回调 是否为网络数据 缓存列表
    public final void loadConfigs(boolean force, ResultCallback2WithError<Boolean, List<UserConfigInfo>> callback) {
        // With a non-empty cache, the callback gets (FALSE, cached, null) at once; if force is
        // also set, a fetch follows and the callback fires a second time with TRUE. With an empty
        // cache, only the network result is reported.
        List<UserConfigInfo> cached = configList;
        if (!cached.isEmpty()) {
            if (callback != null) {
                callback.onResult(Boolean.FALSE, cached, null);
            }
            if (!force) {
                return;
            }
        }
        HttpMaster.INSTANCE.request(new UserConfigFetchRequest(), new ConfigListCallback(callback));
    }

    /// 应用配置
    ///
    /// @param key 配置键
    /// @param isOn 配置状态
    public final void applyConfig(String key, boolean isOn) {
        // Only these two keys change local state; any other key is ignored here.
        if (Intrinsics.areEqual(key, "PERSONALIZED_RECOMMEND")) {
            setPersonalizedRecommend(isOn);
        } else if (Intrinsics.areEqual(key, "HIDE_BUSY_CALL")) {
            setHideBusyCall(isOn);
        }
    }


    /**
     * Empties the list only; the two switch caches and their persisted values stay as they were.
     */
    public final void clearConfigs() {
        configList.clear();
    }

    /// 忙线隐藏
    ///
    /// @param hide 是否隐藏
    public final void setHideBusyCall(boolean hide) {
        hideBusyCallCache = Boolean.valueOf(hide);
        CommonDBCache.INSTANCE.put(R.string.db_hide_busy_call_status, hide);
    }

    /// 个性化推荐，状态变化时发送事件
    ///
    /// @param personalizedRecommend 是否个性化推荐
    public final void setPersonalizedRecommend(boolean personalizedRecommend) {
        // Compares against the current value, which may first be loaded from storage. For example,
        // stored true and setting false posts an event carrying false, while setting true again
        // posts nothing.
        boolean changed = isPersonalizedRecommend() != personalizedRecommend;
        personalizedCache = Boolean.valueOf(personalizedRecommend);
        CommonDBCache.INSTANCE.put(R.string.db_recommend_personalized_status, personalizedRecommend);
        if (changed) {
            EventBus.getDefault().post(new PersonalizedRecommendEvent(personalizedRecommend));
        }
    }

    /// 设置用户配置项
    ///
    /// @param key 配置键
    /// @param value 配置值
    public final void setUserConfig(String key, String value, Function3<? super Boolean, ? super Boolean, ? super HttpErrorRsp, Unit> resultHandler) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        FMLog.INSTANCE.info("UserConfigModel", "setUserConfig key=" + key + " value=" + value);
        SetUserConfigRequest setUserConfigRequest = new SetUserConfigRequest(key, value);
        // The cache changes only once the server confirms the write, in SetConfigCallback.
        HttpMaster.INSTANCE.request(setUserConfigRequest, new SetConfigCallback(resultHandler, value, key));
    }

    /// 设置开关类用户配置项
    ///
    /// @param key 配置键
    /// @param isOn 配置值
    public final void setUserConfigFlag(String key, boolean isOn, Function3<? super Boolean, ? super Boolean, ? super HttpErrorRsp, Unit> resultHandler) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Maps true to "1" and false to "0", matching the "1" test used when configs are applied.
        setUserConfig(key, isOn ? "1" : "0", resultHandler);
    }

    /**
     * The mask bits select defaults: bit 1 resets force to false and bit 2 drops the callback, so
     * mask 3 becomes loadConfigs(false, null); handler is unused.
     */
    public static void loadConfigsDefault(UserConfigModel userConfigModel, boolean force, ResultCallback2WithError resultCallback2WithError, int mask, Object handler) {
        if ((mask & 1) != 0) {
            force = false;
        }
        if ((mask & 2) != 0) {
            resultCallback2WithError = null;
        }
        userConfigModel.loadConfigs(force, resultCallback2WithError);
    }

    /**
     * Mask bit 4 drops the handler, so mask 4 becomes setUserConfigFlag(key, isOn, null); handler
     * is unused.
     */
    public static void setUserConfigFlagDefault(UserConfigModel userConfigModel, String key, boolean isOn, Function3 resultHandler, int mask, Object handler) {
        if ((mask & 4) != 0) {
            resultHandler = null;
        }
        userConfigModel.setUserConfigFlag(key, isOn, resultHandler);
    }
}
