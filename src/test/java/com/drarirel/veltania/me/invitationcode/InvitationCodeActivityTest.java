package com.drarirel.veltania.me.invitationcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** E11: entering the invite code of the user who invited you. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void inviterCodeIsBoundOnceAndAnUnknownCodeIsRefused() throws Exception {
        BackendServer backend = TestBackend.start();
        long inviter = MeTestSession.login(backend, "Oma", 2);
        long uid = MeTestSession.login(backend, "Pip", 1);
        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.etContentInput);
        View complete = findText(activity.getWindow().getDecorView(), activity.getString(R.string.avatar_invitation_complete));

        input.setText("NOSUCH");
        complete.performClick();
        TestBackend.await(() -> "no such invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // the button (an FMTextView) drops taps that come within 500 ms of the last one
        Thread.sleep(600);
        input.setText("V" + Long.toString(inviter, 36).toUpperCase());
        complete.performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals("V" + Long.toString(inviter, 36).toUpperCase(), MeTestSession.user(backend, uid).get("bind_code_str"));
    }
}
