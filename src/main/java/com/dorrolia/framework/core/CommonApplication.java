/*
 * Default application that sets up logging, statistics and the database cache, wraps the base
 * context for locale, and keeps text at a fixed font scale. onCreate runs the component setup
 * before the parent's onCreate. It then registers lifecycle and activity tracking and ends with
 * initHook, which is empty here.
 */
package com.dorrolia.framework.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dorrolia.baseutil.db.CommonDBCache;
import com.dorrolia.baseutil.env.BaseApplication;
import com.dorrolia.baseutil.log.FMLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.activity.ActivityStackManager;
import appcontext.AppContextHolder;
import bootstrap.AppBootstrap;
import applifecycle.AppLifecycleRegistrar;
import app.locale.LocaleManager;
import statistics.StatisticsUtil;

/**
 * desc：默认application；各App自己的Application可直接继承此类
 */
public class CommonApplication extends BaseApplication {

    public static final Companion Companion = new Companion();

    public void initBaseComponents() {
        AppContextHolder.instance.setDebug(false);
        FMLog.INSTANCE.setConfig(false, false, 4);
        // Reads back the debug flag set two lines up, so statistics are enabled exactly when that
        // flag reports non-debug.
        StatisticsUtil.instance.setEnabled(!AppContextHolder.instance.isDebug());
        CommonDBCache.INSTANCE.init(this);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped by LocaleManager before super keeps it, so everything
        // resolved through this application's context goes through that wrapper.
        super.attachBaseContext(LocaleManager.INSTANCE.wrapContext(base));
        AppBootstrap.attach(this);
    }

    public final void initUmeng(String appKey, String channel) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, appKey, channel, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (!(res == null)) {
            Configuration config = res.getConfiguration();
            // Any font scale other than 1.0, such as 1.3, is reset to 1 on each call, so text
            // sizes do not follow the system setting.
            if (!(config.fontScale == 1.0f)) {
                config.fontScale = 1f;
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void onCreate() {
        initBaseComponents();
        super.onCreate();
        AppLifecycleRegistrar.INSTANCE.register();
        ActivityStackManager.instance.registerLifecycle(this);
        initHook();
    }

    public void initHook() {

    }

    public static final class Companion {
    }
}
