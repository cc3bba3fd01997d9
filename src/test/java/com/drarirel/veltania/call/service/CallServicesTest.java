/*
 * Checks two entry points of the call module. ICallApiService, looked up through Axis, turns a
 * CreateOrAnswerCallParam into a started CreateCallActivity and returns true.
 * CallingService.Companion.start starts the keep-alive service and returns its Intent; building
 * the service from that Intent puts it in the foreground with a notification whose tap leads back
 * to CallingActivity.
 */
package com.drarirel.veltania.call.service;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.call.api.ICallApiService;
import com.drarirel.veltania.call.api.pojo.CreateOrAnswerCallParam;
import com.drarirel.veltania.call.calling.CallingActivity;
import com.drarirel.veltania.call.create.CreateCallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The call service opening the call page through Axis, and the keep-alive service that the call page starts. */
@RunWith(RobolectricTestRunner.class)
public class CallServicesTest {
    @Test
    public void toCallOpensTheCreateCallPageWithTheParam() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ICallApiService calls = Axis.Companion.getService(ICallApiService.class);
        CreateOrAnswerCallParam param = new CreateOrAnswerCallParam("chat", 42L, "im42", null, 0, 0, 0, true, false, false, null, 0L);

        // toCall returns true when it has started the page; the Intent itself is checked below.
        assertTrue(calls.toCall(activity, param));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateCallActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void keepAliveServiceRunsInForegroundAndItsNotificationReturnsToTheCall() {
        Application app = RuntimeEnvironment.getApplication();
        // Clears services the Application started at launch, so the next started service read is
        // the calling service.
        shadowOf(app).clearStartedServices(); // those the Application started (JPush's)
        Intent intent = CallingService.Companion.start(app);
        assertEquals(CallingService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Robolectric does not run started services, so the service is built from the returned
        // Intent and created by hand.
        CallingService service = Robolectric.buildService(CallingService.class, intent).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's PendingIntent is unwrapped to its saved Intent to check it targets
        // the call page.
        Intent back = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CallingActivity.class.getName(), back.getComponent().getClassName());
    }
}
