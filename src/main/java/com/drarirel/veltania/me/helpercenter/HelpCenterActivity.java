/*
 * Opens a web-view help page whose title bar leads to customer service. Launcher starts this
 * activity with url and title extras. createAfConfigure adds a title bar whose end action asks the
 * IMeApiService found through Axis to open customer service.
 */
package com.drarirel.veltania.me.helpercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drarirel.veltania.appbase.web.InternalWebViewActivity;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.api.IMeApiService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorrolia.core.axis.Axis;

import app.keyboard.ResourceUtils;

import statelayout.StateLayoutConfig;
import statelayout.TitleBarItem;

@Route(path = "/setting/helpCenter")
public final class HelpCenterActivity extends InternalWebViewActivity {

    /**
     * A single shared instance, so callers start the page without constructing their own Launcher.
     */
    public static final Launcher launcher = new Launcher();

    public final static class Launcher {

        public Launcher() {
        }

        /**
         * 进入帮助中心
         */
        public final void startHelpCenter(Activity activity, String title, String url) {
            Intent intent = new Intent(activity, HelpCenterActivity.class);
            intent.putExtra("url", url);
            // A null title is stored as an empty string, so this launcher always puts a title
            // extra.
            intent.putExtra("title", title == null ? "" : title);
            activity.startActivity(intent);
        }
    }

    @Override
    public StateLayoutConfig createAfConfigure() {
        // trailing mask and null select the Kotlin default arguments
        StateLayoutConfig configure = super.createAfConfigure();
        // Replaces whatever title bar the base config held, using pageTitle from the base
        // activity.
        TitleBarItem titleBarItem = new TitleBarItem(pageTitle);
        titleBarItem.setEndText(ResourceUtils.getString(R.string.feedback_manual_customer_service));
        titleBarItem.setEndClickListener(view -> {
            onCustomerServiceClick(this, view);
        });
        configure.setTitleBarItem(titleBarItem);
        return configure;
    }

    /***
     * 跳转 人工客服
     */
    public static final void onCustomerServiceClick(HelpCenterActivity activity, View view) {
        IMeApiService iMeApiService = Axis.Companion.getService(IMeApiService.class);
        // When no implementation is registered, the click does nothing.
        if (iMeApiService != null) {
            iMeApiService.toCustomerService(activity);
        }
    }
}
