/*
 * Drives IdAuthActivity under Robolectric against a test backend started for each test, where a
 * logged-in user types a name and an ID number and taps next. One test checks that a full ID
 * number marks the user certified, both on the backend and in UserManager's cached user info. The
 * other checks that a ten-character number is turned away with a toast, the page stays open and
 * the backend's idAuth stays 0.
 */
package com.drarirel.veltania.me.idauth;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Real-name verification with name and ID number. */
@RunWith(RobolectricTestRunner.class)
public class IdAuthActivityTest {
    /**
     * Builds the activity with the "id_only" extra set to the given int and runs setup, so the
     * views exist before any lookup; both tests pass 1.
     */
    private static IdAuthActivity open(int idOnly) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdAuthActivity.class).putExtra("id_only", idOnly);
        return Robolectric.buildActivity(IdAuthActivity.class, intent).setup().get();
    }

    @Test
    public void nameAndIdNumberAreCertified() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Eve", 2);
        IdAuthActivity activity = open(1);
        ((EditText) activity.findViewById(R.id.etNameInput)).setText("Eve Lin");
        ((EditText) activity.findViewById(R.id.etIdInput)).setText("11010519491231002X");
        MeTestSession.tap(activity.findViewById(R.id.tvBtnNext));

        // Finishing marks the end of the flow, so waiting for it keeps the backend read below from
        // racing the certification request.
        TestBackend.await(activity::isFinishing);
        Map<String, Object> user = MeTestSession.user(backend, uid);
        assertEquals(1, user.get("idAuth"));
        assertEquals("Eve Lin", UserManager.INSTANCE.getUserInfo().getIdAuthCert().getName());
    }

    @Test
    public void aShortIdNumberIsRefusedBeforeAnyRequest() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Fay", 2);
        IdAuthActivity activity = open(1);
        ((EditText) activity.findViewById(R.id.etNameInput)).setText("Fay Wu");
        ((EditText) activity.findViewById(R.id.etIdInput)).setText("1101051949");
        MeTestSession.tap(activity.findViewById(R.id.tvBtnNext));

        // The toast is read straight after the tap with no await, so the test expects the length
        // check and its warning to happen on the tap itself.
        assertEquals(activity.getString(R.string.id_auth_wrong_id_no_warn), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // idAuth still being 0 on the backend shows no certification reached it.
        assertEquals(0, MeTestSession.user(backend, uid).get("idAuth"));
    }
}
