/*
 * Relays lifecycle callbacks from whatever LifecycleOwner it observes to an optional
 * AppLifecycleCallback, logging each one, and keeps a static foreground flag. onStart and onStop
 * set that flag and push the same value to StatisticsUtil, and onCreate also sets it to true,
 * while onPause, onResume and onDestroy leave it alone. Because the flag is static, every instance
 * and Companion.isForeground read and write the same value, so the last start or stop delivered to
 * any instance decides it.
 */
package com.drarirel.veltania.appbase.applifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import applifecycle.AppLifecycleCallback;

import com.dorrolia.baseutil.log.FMLog;

import statistics.StatisticsUtil;

/**
 * 用于监听整个app是否在前后台切换
 */
public final class ApplicationObserver implements DefaultLifecycleObserver {
    
    /**
     * May be null, since the no-arg constructor passes null; every callback checks it before
     * forwarding.
     */
    public final AppLifecycleCallback listener;
    /**
     * Static and starts false, so it reads false until onCreate or onStart has run on some
     * instance.
     */
    public static boolean foreground = false;
    public static final Companion Companion = new Companion();
    
    public ApplicationObserver(AppLifecycleCallback listener) {
        this.listener = listener;
    }
    
    public ApplicationObserver() {
        this(null);
    }
    
    /**
     * 应用启动
     */
    @Override
    public void onCreate(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onCreate");
        if (listener != null) {
            listener.onCreate();
        }
        // Set after the listener runs, so a listener that queries isForeground from onCreate still
        // sees the previous value.
        foreground = true;
    }
    
    /**
     * 销毁对象的时候
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onDestroy");
        if (listener != null) {
            listener.onDestroy();
        }
    }
    
    /**
     * ui不可见
     */
    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onPause");
        if (listener != null) {
            listener.onPause();
        }
    }
    
    /**
     * ui可见
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onResume");
        if (listener != null) {
            listener.onResume();
        }
    }
    
    /**
     * 应用从后台进入前台
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onStart");
        // Set before the listener runs, unlike onCreate, so the listener already sees true here.
        foreground = true;
        StatisticsUtil.INSTANCE.setForeground(true);
        if (listener != null) {
            listener.onStart();
        }
    }
    
    /**
     * 应用从前台进入后台
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        FMLog.INSTANCE.debug("ApplicationObserver","onStop");
        // Cleared before the listener runs, so the listener's onStop already sees false.
        foreground = false;
        StatisticsUtil.INSTANCE.setForeground(false);
        if (listener != null) {
            listener.onStop();
        }
    }
    
    public static final class Companion {
        public Companion() {
        }
        
        /**
         * Logs each read, then returns the shared static flag.
         */
        public final boolean isForeground(){
            FMLog.INSTANCE.debug("ApplicationObserver","isForeground :"+foreground);
            return foreground;
        }
    }
}
