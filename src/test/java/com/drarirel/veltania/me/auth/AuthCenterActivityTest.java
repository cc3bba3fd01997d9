/*
 * Logs a user in on the test backend and binds a phone both in the backend store and on the local
 * user. It then starts AuthCenterActivity through its Companion starter from a plain host activity
 * and builds it from the captured intent. The test reads the value text of the phone and ID rows,
 * then taps the ID row and checks the intent it starts.
 */
package com.drarirel.veltania.me.auth;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.drarirel.veltania.me.R;
import com.drarirel.veltania.me.idauth.IdAuthActivity;
import com.dorrolia.baseui.widget.FMSettingItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.system.PhoneMaskUtil;
import user.UserManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The verification centre shows each verification's state and opens it. */
@RunWith(RobolectricTestRunner.class)
public class AuthCenterActivityTest {
    @Test
    public void statesAreShownAndIdVerificationOpens() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Lu", 2);
        // the phone is bound on the backend too: the screen refreshes the user from there
        synchronized (backend.store) {
            backend.store.user(uid).put("phone", "13600000000");
        }
        // The same number is set locally, so the row shows it whether it reads the local user or
        // the refreshed one.
        UserManager.INSTANCE.getUserInfo().setPhone("13600000000");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The 1 passed here is expected back as the id_only extra on the ID verification intent.
        AuthCenterActivity.Companion.start(host, 1);
        AuthCenterActivity activity = Robolectric.buildActivity(AuthCenterActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        FMSettingItemView phone = activity.findViewById(R.id.vPhoneAuthentication);
        FMSettingItemView id = activity.findViewById(R.id.vIdAuth);
        // The row shows a masked number, so the expected text comes from the same masking util
        // instead of a literal.
        assertEquals(PhoneMaskUtil.maskPhoneNumber("13600000000"), phone.getMTvValue().getText().toString());
        // No ID verification is recorded for this user, so the row shows the unverified string.
        assertEquals(activity.getString(R.string.me_unauth), id.getMTvValue().getText().toString());

        MeTestSession.tap(id);
        Intent idAuth = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdAuthActivity.class.getName(), idAuth.getComponent().getClassName());
        // The route's id_only goes on to the ID verification.
        assertEquals(1, idAuth.getIntExtra("id_only", 0));
    }
}
