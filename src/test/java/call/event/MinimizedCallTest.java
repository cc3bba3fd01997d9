package call.event;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;


import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.floatcallwindow.FloatCallWindowService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Minimizing a running call binds the float window service, which shows the call window over other screens. */
@RunWith(RobolectricTestRunner.class)
public class MinimizedCallTest {
    private final IncomingCallTest session = new IncomingCallTest();

    @After
    public void logout() {
        session.logout();
        FloatCallWindowService.Companion.setBound(false);
        // The next test's process has seen no call invite a moment ago.
        session.freshProcess();
    }

    @Test
    public void minimizingTheCallShowsTheFloatingWindow() throws Exception {
        session.freshProcess();
        BackendServer backend = TestBackend.start();
        long callee = PayTestUser.other(backend, "13900000901");
        IncomingCallTest.callFrom(backend, "13900000902", callee, false);
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<?>[] pages = IncomingCallTest.answer(backend, "13900000901", callee);
        CallingActivity call = (CallingActivity) pages[0].get();
        Application application = RuntimeEnvironment.getApplication();

        // The system's side of the bind: the service the app binds, and the binder it hands back.
        org.robolectric.android.controller.ServiceController<FloatCallWindowService> window =
                Robolectric.buildService(FloatCallWindowService.class).create();
        FloatCallWindowService service = window.get();
        shadowOf(application).setComponentNameAndServiceForBindService(new ComponentName(application, FloatCallWindowService.class),
                new FloatCallWindowService.LocalBinder(service));
        IncomingCallTest.shown(call.findViewById(com.drarirel.veltania.call.R.id.ivPutAway)).performClick();
        // The system hands the app's bind intent to the service (the call keep-alive service was started before it).
        Intent bound;
        do {
            bound = shadowOf(application).getNextStartedService();
        } while (!bound.hasExtra("key_is_call_start"));
        service.onBind(bound);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(FloatCallWindowService.Companion.getBound());
        assertTrue(service.ensureLayout().getView().isAttachedToWindow());
        assertTrue(app.call3.CallRuntime.callFloat);
        window.destroy();
        for (ActivityController<?> page : pages) {
            page.destroy();
        }
    }
}
