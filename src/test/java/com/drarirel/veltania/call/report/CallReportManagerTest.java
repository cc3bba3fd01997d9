/*
 * Feeds CallReportManager the steps of one call attempt and reads back what the test backend's
 * call routes received for that channel name. Steps count only between startReport and
 * finishCurrentReport, and one attempt must produce exactly one upload. A second test starts the
 * process lifecycle with an Activity open, so an invite arriving then is reported as not received
 * in the background.
 */
package com.drarirel.veltania.call.report;

import android.app.Activity;

import backend.BackendServer;
import backend.CallRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** One call attempt's steps are collected and uploaded once to the call diagnostics endpoint. */
@RunWith(RobolectricTestRunner.class)
public class CallReportManagerTest {
    @Test
    public void attemptIsUploadedOnceWithItsSteps() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000051");
        CallReportManager reports = CallReportManager.INSTANCE;

        // Steps before a report is started are dropped.
        reports.reportRinging();
        // "room-c10" is the channel name the upload is stored under, and the 2 comes back as
        // room_source in the JSON.
        reports.startReport("room-c10", 2, 0, 1);
        reports.reportRinging();
        reports.reportMediaStart();
        reports.finishReport("hangup", 10000, "");
        reports.finishCurrentReport();
        // Nothing is pending any more: a second finish sends nothing.
        reports.finishCurrentReport();

        // The upload is sent asynchronously, so the test waits until the backend has recorded
        // something for this channel.
        TestBackend.await(() -> sent("room-c10") != null);
        List<String> sent = sent("room-c10");
        // Exactly one body despite two finishCurrentReport calls.
        assertEquals(1, sent.size());
        JSONObject json = new JSONObject(sent.get(0));
        assertEquals("hangup", json.getString("status"));
        assertEquals(uid, json.getLong("uid"));
        assertEquals(2, json.getInt("room_source"));
        assertTrue(json.has("join_signalling"));
        assertTrue(json.has("joined_rtc"));
        // Steps never reported, such as leaving the RTC channel, leave their keys out of the JSON
        // entirely rather than sending empty values.
        assertFalse(json.has("self_leave_rtc"));
        assertFalse(json.has("duration"));
    }

    /**
     * Returns the raw JSON bodies uploaded for that channel name, or null if none arrived yet;
     * read under the calls store's lock, which the backend also holds.
     */
    private static List<String> sent(String cname) {
        synchronized (CallRoutes.calls) {
            return CallRoutes.calls.reports.get(cname);
        }
    }

    /** An invite that reaches the app while a screen of it is open was not received in the background. */
    @Test
    public void anInviteReceivedInTheForegroundIsNotReportedAsBackground() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000052");
        // With the process lifecycle running and an Activity set up, the app counts as in the
        // foreground when the report starts.
        TestBackend.startProcessLifecycle();
        Robolectric.buildActivity(Activity.class).setup();

        CallReportManager.INSTANCE.startReport("room-c10-fg", 2, 0, 1);
        CallReportManager.INSTANCE.finishCurrentReport();

        TestBackend.await(() -> sent("room-c10-fg") != null);
        JSONObject json = new JSONObject(sent("room-c10-fg").get(0));
        assertFalse(json.getBoolean("receive_call_invite_in_background"));
    }
}
