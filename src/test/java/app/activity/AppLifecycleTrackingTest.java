/*
 * Checks under Robolectric that the app's activity stack and its foreground flag follow real
 * activity lifecycles. The test starts two activities and finishes all but the first through
 * ActivityStackManager. It then stops the first and lets the main looper run, expecting the app to
 * be in the background. It also expects the newest AppStateEvent posted on EventBus to be
 * "app_stop".
 */
package app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;


import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import appcontext.AppContextHolder;
import backend.TestBackend;
import applifecycle.AppStateEvent;

/** The app knows its activity stack and whether it is in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackingTest {
    public static class FirstActivity extends Activity {
    }

    public static class SecondActivity extends Activity {
    }

    /**
     * Collects the state string of every AppStateEvent in arrival order; it is registered on the
     * default EventBus only for the test's duration.
     */
    public static class StateRecorder {
        final List<String> states = new ArrayList<>();

        @Subscribe
        public void onState(AppStateEvent event) {
            states.add(event.getAppState());
        }
    }

    @Test
    public void stackAndForegroundFollowTheActivities() throws Exception {
        // Robolectric starts no content providers; the manifest's lifecycle provider is started by hand.
        TestBackend.startProcessLifecycle();
        StateRecorder recorder = new StateRecorder();
        EventBus.getDefault().register(recorder);

        ActivityController<FirstActivity> first = Robolectric.buildActivity(FirstActivity.class).setup();
        ActivityController<SecondActivity> second = Robolectric.buildActivity(SecondActivity.class).setup();
        // With two activities open, the second is on top and getActivityAt(-2) names the one just
        // under it, here the first.
        assertSame(second.get(), ActivityStackManager.getTopActivity());
        assertSame(first.get(), ActivityStackManager.getActivityAt(-2));
        assertTrue(AppContextHolder.isForeground());

        // Finishing only marks second; Robolectric runs no lifecycle on its own, so the controller
        // drives it to destroy before the top is checked again.
        ActivityStackManager.finishAllExcept(FirstActivity.class.getName());
        assertTrue(second.get().isFinishing());
        assertFalse(first.get().isFinishing());
        second.pause().stop().destroy();
        assertSame(first.get(), ActivityStackManager.getTopActivity());

        first.pause().stop();
        // Advances the main looper's clock by a second, so delayed work has run before the
        // foreground flag and the last event are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(AppContextHolder.isForeground());
        // Only the newest recorded state is asserted; the events from start-up are not checked.
        assertEquals("app_stop", recorder.states.get(recorder.states.size() - 1));
        EventBus.getDefault().unregister(recorder);
    }
}
