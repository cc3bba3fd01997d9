package com.drarirel.veltania

import android.app.Activity
import android.os.Bundle
import app.channel.FlutterHelper
import app.floatwindow.FloatWindowManager
import app.fileloader.FileLoader
import app.http.HttpHelper
import app.im.ImClient
import app.invite3.IxlaRioFloatingManager
import app.system.AppConfig
import app.system.BuglyUtil
import app.wechat.WeChatHelper
import config.AppConfig as SdkConfig
import appcontext.AppContextHolder
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter
import com.dorrolia.framework.core.CommonApplication
import com.tencent.bugly.crashreport.CrashReport
import com.drarirel.veltania.appbase.biz.customerservice.CustomerServiceManager
import com.drarirel.veltania.im.IMService
import com.opensource.svgaplayer.SVGAParser
import device.identity.DeviceIdentity
import fileloader.FileUploadHelper
import xlog.XLogManager

/**
 * The app's Application. Before any screen opens it points AppConfig at the servers and starts
 * the SDKs and services the screens use. The server addresses are settings: the system properties
 * "veltania.api.url" and "veltania.h5.url" (else the addresses AppConfig holds) and
 * "veltania.bugly.url" for crash reports (else Bugly's own).
 */
class MainApplication : CommonApplication() {

    override fun initHook() {
        val config = AppConfig.INSTANCE
        val apiUrl = System.getProperty(API_URL_SETTING) ?: config.apiBaseUrl
        val h5Url = System.getProperty(H5_URL_SETTING) ?: config.h5BaseUrl
        config.configure(
            AppConfig.getEnvType(), AppConfig.getVersionCode(), apiUrl, apiUrl, h5Url, h5Url,
            AppConfig.getWebFlag(), config.appScheme, config.appHost
        )
        SdkConfig.setAppKey(getString(R.string.nim_app_key))
        SdkConfig.secretToken = getString(R.string.auth_sdk_secret)
        WeChatHelper.INSTANCE.setConfig(getString(R.string.wechat_app_id), getString(R.string.wechat_app_secret), getString(R.string.wechat_mini_program_id))

        DeviceIdentity.init(this)
        FileLoader.INSTANCE.init(HttpHelper.client, FileUploadHelper.INSTANCE.createUploadRequest())
        ImClient.INSTANCE.setImService(IMService())
        ImClient.INSTANCE.initialize(this)
        ARouter.init(this)
        SVGAParser.shareParser().init(this)
        FlutterHelper.INSTANCE.init(this)
        JPushInterface.init(this)
        CustomerServiceManager.initUnicorn(this)
        val channel = AppContextHolder.getChannel()
        System.getProperty(BUGLY_URL_SETTING)?.let { CrashReport.setServerUrl(it) }
        BuglyUtil.INSTANCE.init(this, packageName, getString(R.string.bugly_app_id), channel)
        initUmeng(getString(R.string.umeng_app_key), channel)
        // The app's log file (flrt), which feedback and the log upload send; FMLog writes to it.
        XLogManager.INSTANCE.open(AppContextHolder.isDebug(), AppContextHolder.isDebug())
        // The in-app floating windows (server dialogs, pair-invite cards) follow the screen in front.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = FloatWindowManager.reattachWindows(activity)
            override fun onActivityPaused(activity: Activity) = FloatWindowManager.detachWindows(activity)
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) = IxlaRioFloatingManager.onActivityStarted(activity)
            override fun onActivityStopped(activity: Activity) = IxlaRioFloatingManager.onActivityStop(activity)
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    companion object {
        const val API_URL_SETTING = "veltania.api.url"
        const val H5_URL_SETTING = "veltania.h5.url"
        const val BUGLY_URL_SETTING = "veltania.bugly.url"
    }
}
