/*
 * Keeps the app configuration in static state. fileConfig is loaded from the disk cache when the
 * class initializes and is otherwise an empty AppConfigureData. cachedConfig is set by each
 * network response, and the requesting flag stops a second request while one is running. getConfig
 * prefers cachedConfig; while it is unset, getConfig starts a fetch and returns fileConfig
 * meanwhile. ConfigCallback ends each request by clearing requesting and, on success, stores the
 * result and saves non-null data to the same path the static block reads.
 */
package app.config;

import cn.com.dranelix.network.DataFrom;
import cn.com.dranelix.network.HttpMaster;
import cn.com.dranelix.network.respon.HttpErrorRsp;

import com.drarirel.veltania.appbase.biz.config.AppConfigureData;
import com.dorrolia.baseutil.cache.FileCacheManager;
import com.dorrolia.baseutil.log.FMLog;

import app.network.callback.DataCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppConfigModel {

    @NotNull
    public static AppConfigureData fileConfig = new AppConfigureData();
    /**
     * Set when a request starts and cleared in both callback paths. While it is true, non-forced
     * fetchConfig calls return at once.
     */
    public static boolean requesting = false;
    /**
     * Null until the first response arrives. A response carrying null data sets it back to null,
     * so getConfig fetches again.
     */
    public static AppConfigureData cachedConfig;

    public static final AppConfigModel instance;

    @NotNull
    public final AppConfigureData getConfig() {
        AppConfigureData cache = cachedConfig;
        if (cache != null) {
            return cache;
        }
        // Mask 3 applies both defaults: no forced request and no callback.
        fetchConfig$default(this, false, null, 3, null);
        return fileConfig;
    }

    // Loads the config last saved to disk as the fallback value.
    static {
        instance = new AppConfigModel();
        FileCacheManager.INSTANCE.readFromFile("/common/app_configure", AppConfigureData.class, new Function1<AppConfigureData, Unit>() {
            @Override
            public Unit invoke(AppConfigureData config) {
                onCached(config);
                return Unit.INSTANCE;
            }

            public void onCached(AppConfigureData config) {
                // A null read result keeps the empty default.
                if (config != null) {
                    AppConfigModel.fileConfig = config;
                    FMLog.INSTANCE.debug("ServerAppConfigModel", "getAppConfigure from cache=" + config);
                }
            }
        });
    }

    /**
     * Bit 1 resets forceRequest to false and bit 2 resets the callback to null.
     */
    public static void fetchConfig$default(AppConfigModel model, boolean forceRequest, Function1 callback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            forceRequest = false;
        }
        if ((mask & 2) != 0) {
            callback = null;
        }
        model.fetchConfig(forceRequest, callback);
    }

    /**
     * With forceRequest true, a new request goes out even while one is open. Each response then
     * runs its own ConfigCallback, and the last one to arrive sets cachedConfig.
     */
    public final void fetchConfig(boolean forceRequest, @Nullable Function1<? super AppConfigureData, Unit> callback) {
        if (requesting && !forceRequest) {
            return;
        }
        requesting = true;
        AppConfigRequest request = new AppConfigRequest();
        HttpMaster httpMaster = HttpMaster.INSTANCE;
        httpMaster.request(request, new ConfigCallback(callback));
    }

    public static final class ConfigCallback implements DataCallback<AppConfigureData> {
        public final Function1<AppConfigureData, Unit> callback;

        public ConfigCallback(Function1<? super AppConfigureData, Unit> listener) {
            this.callback = (Function1<AppConfigureData, Unit>) listener;
        }

        @Override
        public void onData(DataFrom source, AppConfigureData data) {
            FMLog.INSTANCE.info("ServerAppConfigModel", "getAppConfigure onSuccess rsp=" + data);
            Function1<AppConfigureData, Unit> listener = callback;
            if (listener != null) {
                // The listener runs before cachedConfig is updated, so getConfig called from
                // inside it still returns the previous value.
                listener.invoke(data);
            }
            AppConfigModel.requesting = false;
            AppConfigModel.cachedConfig = data;
            if (data != null) {
                FileCacheManager.INSTANCE.saveToFile(data, "/common/app_configure");
            }
        }

        @Override
        public void onFail(DataFrom source, HttpErrorRsp code) {
            FMLog.INSTANCE.error("ServerAppConfigModel", "getAppConfigure onFail code=" + code);
            AppConfigModel.requesting = false;
            Function1<AppConfigureData, Unit> listener = callback;
            if (listener != null) {
                listener.invoke(null);
            }
        }
    }
}
