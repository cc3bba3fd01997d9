/*
 * Builds AboutUsActivity against the test backend and checks that the version text begins with the
 * app's version name. It then taps the user agreement row and reads the url extra of the intent
 * the activity started.
 */
package com.drarirel.veltania.me.aboutus;

import backend.MeTestSession;
import android.content.Intent;
import android.widget.TextView;

import backend.TestBackend;

import com.drarirel.veltania.me.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.http.ApiUrls;
import locale.LocaleUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** About us shows the version and opens the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    @Test
    public void versionIsShownAndAgreementOpens() throws Exception {
        TestBackend.start();
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        String version = ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString();
        // Only the start must match, so any suffix after the version name still passes; the actual
        // text is the failure message.
        assertTrue(version, version.startsWith(LocaleUtils.INSTANCE.getVersionName(activity)));

        MeTestSession.tap(activity.findViewById(R.id.vItemUserAgreement));
        Intent web = shadowOf(activity).getNextStartedActivity();
        // The agreement page gets its address through the "url" string extra.
        assertEquals(ApiUrls.INSTANCE.getVeltaNiaUserAgreementUrl(), web.getStringExtra("url"));
    }
}
