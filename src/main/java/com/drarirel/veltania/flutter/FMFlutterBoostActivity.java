/*
 * Hosts a FlutterBoost container with an immersive status bar that status bar events can reshape
 * at runtime. onCreate registers on the default EventBus, builds and applies an ImmersionBar
 * config, and stores it in statusBarConfig. onInitStatusBarEvent runs on the main thread, copies
 * colour, font darkness and fitsSystemWindows from each event into that config, and reapplies it.
 * onDestroy unregisters the activity.
 */
package com.drarirel.veltania.flutter;

import android.graphics.Color;
import android.os.Bundle;

import com.dorrolia.framework.ui.R;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import flutter.statusbar.StatusBarEvent;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.gyf.immersionbar.ImmersionBar;

public final class FMFlutterBoostActivity extends FlutterBoostActivity {

    public static final Companion companion=new Companion(null);

    public ImmersionBar statusBarConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes before the config is stored. An event delivered in that gap finds
        // statusBarConfig null, and the handler's null checks skip it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        ImmersionBar config = ImmersionBar.with(this);
        config.statusBarColorInt(Color.TRANSPARENT);
        config.statusBarDarkFont(true);
        config.fitsSystemWindows(false);
        config.transparentStatusBar();
        config.navigationBarDarkIcon(false);
        config.navigationBarColor(R.color.color_navigation_bar);
        config.keyboardEnable(true);
        config.flymeOSStatusBarFontColor(R.color.color_flymeos_status_bar_font);
        // The settings take effect when init is called; the event handler calls init again after
        // changing fields.
        config.init();
        this.statusBarConfig = config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the activity after it is destroyed and drops
        // the bus's reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInitStatusBarEvent(StatusBarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Each value is applied only when a config exists, and init then reapplies everything at
        // once. Settings the event does not carry, such as navigation bar colour, keep their
        // onCreate values.
        ImmersionBar it = this.statusBarConfig;
        if (it != null) {
            it.statusBarColorInt(event.getStatusBarColor());
        }
        ImmersionBar it2 = this.statusBarConfig;
        if (it2 != null) {
            it2.statusBarDarkFont(event.getStatusBarDarkFont());
        }
        ImmersionBar it3 = this.statusBarConfig;
        if (it3 != null) {
            it3.fitsSystemWindows(event.getFitsSystemWindows());
        }
        ImmersionBar it4 = this.statusBarConfig;
        if (it4 != null) {
            it4.init();
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
