/*
 * Follows the inviter-code flow from the me tab: the tab's fragment, found by the name
 * IMeApiService returns through Axis, is hosted in a bare AppCompatActivity, and its invite-code
 * tile launches InvitationCodeActivity. An unknown code is refused with a toast and the page stays
 * open, while the inviter's code, built from the inviter's uid, is bound and the page finishes.
 * Afterwards the same tile starts nothing and shows a no-modify toast. One host, tile and backend
 * carry through all three steps, so their order matters.
 */
package com.drarirel.veltania.me.invitationcode;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.api.IMeApiService;
import com.drarirel.veltania.user.UserEditAndCheckInTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Entering, from the me tab, the invite code of the user who invited you. */
@RunWith(RobolectricTestRunner.class)
public class InvitationCodeActivityTest {
    @Test
    public void inviterCodeIsBoundOnceAndAnUnknownCodeIsRefused() throws Exception {
        BackendServer backend = TestBackend.start();
        long inviter = MeTestSession.login(backend, "Oma", 2);
        long uid = MeTestSession.login(backend, "Pip", 1);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is created by class name through the host's FragmentFactory, so the test
        // depends only on the name the me API returns.
        Fragment meTab = host.getSupportFragmentManager().getFragmentFactory()
                .instantiate(host.getClassLoader(), Axis.getService(IMeApiService.class).meFragmentName());
        // commitNow attaches the fragment synchronously, so getView on the next line is not null.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, meTab).commitNow();
        View tile = meTab.getView().findViewById(R.id.vInviteCode);
        TestBackend.await(tile::isShown); // shown while the user has no inviter
        MeTestSession.tap(tile);
        // Robolectric records started activities instead of running them, so the intent is taken
        // here and built into a real InvitationCodeActivity below.
        Intent started = shadowOf(host).getNextStartedActivity();

        InvitationCodeActivity activity = Robolectric.buildActivity(InvitationCodeActivity.class, started).setup().get();
        EditText input = activity.findViewById(R.id.etContentInput);
        // The complete button is found by its visible text on the decor view rather than by an id.
        View complete = UserEditAndCheckInTest.find(activity.getWindow().getDecorView(), activity.getString(R.string.avatar_invitation_complete));
        input.setText("NOSUCH");
        MeTestSession.tap(complete);
        TestBackend.await(() -> "no such invite code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        // the button (an FMTextView) drops taps that come within 500 ms of the last one
        Thread.sleep(600);
        // The expected code is "V" plus the inviter's uid in base 36, upper-cased; for example uid
        // 1295 is 35*36+35, giving "ZZ" and so "VZZ".
        String code = "V" + Long.toString(inviter, 36).toUpperCase();
        input.setText(code);
        MeTestSession.tap(complete);
        TestBackend.await(activity::isFinishing);
        // Binding is confirmed on the backend's stored bind_code_str, not on the screen.
        assertEquals(code, MeTestSession.user(backend, uid).get("bind_code_str"));

        // a code once bound is not changed: the tile no longer opens the page
        Thread.sleep(600);
        MeTestSession.tap(tile);
        // The earlier intent was already taken by getNextStartedActivity, so null here means the
        // second tap on the tile started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
        assertEquals(host.getString(R.string.avatar_invitation_fill_code_no_modify), ShadowToast.getTextOfLatestToast());
    }
}
