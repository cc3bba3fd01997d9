/*
 * Boots FlutterBoost with the app's FlutterBoostOpener and asks FlutterBoostManager to open the
 * "setting_home" page from a plain activity. It then builds the recorded intent as
 * FMFlutterBoostActivity and checks the page's url and the text its container shows. Next it posts
 * StatusBarEvents on the default EventBus. One posted while the page is alive must set the
 * window's status-bar color, and one posted after destroy must leave that color as it was.
 */
package com.drarirel.veltania.flutter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.assertion.FlutterBoostManager;
import app.assertion.FlutterOpenOptions;
import app.channel.FlutterBoostOpener;

import com.idlefish.flutterboost.FlutterBoost;

import flutter.statusbar.StatusBarEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A Flutter page opens full screen in the container, which takes status-bar styling pushed from Flutter. */
@RunWith(RobolectricTestRunner.class)
public class FMFlutterBoostActivityTest {

    @Test
    public void pageOpensInTheContainerAndTakesStatusBarEvents() {
        Application app = RuntimeEnvironment.getApplication();
        // Setup has to come before open, because open goes through this FlutterBoost instance; the
        // opener given here is what routes the page into the app's container activity.
        FlutterBoost.instance().setup(app, new FlutterBoostOpener(), null);
        // The launching activity only exists so that its shadow records the intent that the open
        // call starts.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        FlutterBoostManager.getInstance().open(new FlutterOpenOptions.Builder().pageName("setting_home").build());

        // Robolectric records started activities instead of launching them, so the test takes the
        // intent here and builds the activity from it by hand.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(FMFlutterBoostActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page is registered for events before
        // anything is posted.
        ActivityController<FMFlutterBoostActivity> controller = Robolectric.buildActivity(FMFlutterBoostActivity.class, intent).setup();
        FMFlutterBoostActivity page = controller.get();
        assertEquals("setting_home", page.getUrl());
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("setting_home", ((TextView) content.getChildAt(0)).getText().toString());
        // The color is a full-alpha ARGB int, and getStatusBarColor returns that int unchanged, so
        // plain equality holds.
        EventBus.getDefault().post(new StatusBarEvent(0xFF336699, false, false));
        assertEquals(0xFF336699, page.getWindow().getStatusBarColor());

        // Once closed, the page no longer hears status-bar events.
        controller.pause().stop().destroy();
        // Black differs from the color set before, so an unchanged color after destroy shows the
        // event went unhandled.
        EventBus.getDefault().post(new StatusBarEvent(0xFF000000, false, false));
        assertEquals(0xFF336699, page.getWindow().getStatusBarColor());
    }
}
