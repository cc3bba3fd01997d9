package com.drarirel.veltania.flutter;

import android.os.Bundle;

import com.dorrolia.framework.ui.R;
import com.idlefish.flutterboost.containers.FlutterBoostActivity;

import kotlinruntime.DefaultConstructorMarker;
import kotlinruntime.Intrinsics;

import flutter.statusbar.StatusBarEvent;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBus;
import eventbus.Subscribe;

import immersionbar.ImmersionBar;

public final class FMFlutterBoostActivity extends FlutterBoostActivity {

    public static final Companion companion=new Companion(null);

    public ImmersionBar statusBarConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so an event posted while super.onCreate runs already
        // reaches this subscriber.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        ImmersionBar config = ImmersionBar.with(this);
        config.g0(0);
        config.h0(true);
        config.i(false);
        config.k0();
        config.P(false);
        config.M(R.color.color_navigation_bar);
        config.p(true);
        config.o(R.color.color_flymeos_status_bar_font);
        config.E();
        // Kept so later StatusBarEvents change this same config and reapply it.
        this.statusBarConfig = config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, pairing the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. statusBarConfig stays null until onCreate finishes, so events
     * arriving earlier are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInitStatusBarEvent(StatusBarEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ImmersionBar it = this.statusBarConfig;
        if (it != null) {
            it.g0(event.getStatusBarColor());
        }
        ImmersionBar it2 = this.statusBarConfig;
        if (it2 != null) {
            it2.h0(event.getStatusBarDarkFont());
        }
        ImmersionBar it3 = this.statusBarConfig;
        if (it3 != null) {
            it3.i(event.getFitsSystemWindows());
        }
        ImmersionBar it4 = this.statusBarConfig;
        // Called after the three values are set, matching the last step of onCreate.
        if (it4 != null) {
            it4.E();
        }
    }

    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
