/*
 * Logs in on the test backend and opens FeedbackActivity. It checks that the submit button is
 * enabled only by content that is not blank, then submits text with a phone contact and waits for
 * the page to finish. The user's first stored feedback entry on the backend is then read for its
 * content, contact and log address.
 */
package com.drarirel.veltania.me.feedback;

import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The feedback page sends the typed text and contact with the app's uploaded log, then closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Test
    public void typedFeedbackIsSubmittedAndThePageCloses() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Dee", 2);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etContentInput);
        View submit = activity.findViewById(R.id.tvBtnSubmit);

        // Whitespace alone counts as empty, so submit stays disabled.
        content.setText("   ");
        assertFalse(submit.isEnabled());
        content.setText("Calls keep dropping");
        assertTrue(submit.isEnabled());
        ((EditText) activity.findViewById(R.id.etPhoneInput)).setText("13900000000");
        MeTestSession.tap(submit);

        // Sending goes through the backend, so the page finishing is the signal that the store can
        // be read.
        TestBackend.await(activity::isFinishing);
        assertEquals("Calls keep dropping", MeTestSession.feedback(backend, uid).get(0).get("content"));
        assertEquals("13900000000", MeTestSession.feedback(backend, uid).get(0).get("contact_info"));
        // Only a non-empty log address is required; its value is not checked.
        assertNotEquals("", MeTestSession.feedback(backend, uid).get(0).get("log_url"));
    }
}
