/*
 * Starts HelpCenterActivity through its launcher from a host activity, builds it from the captured
 * intent, and checks that its WebView was asked to load the given address. Tapping the title bar's
 * end text button must then start ServiceMessageActivity. It must also leave exactly one feedback
 * entry for the user on the backend.
 */
package com.drarirel.veltania.me.helpercenter;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import backend.BackendServer;
import backend.MeTestSession;
import backend.TestBackend;

import com.qiyukf.unicorn.ui.ServiceMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The help centre shows its articles page and its title-bar button opens customer service. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    @Test
    public void articlesLoadAndCustomerServiceOpens() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = MeTestSession.login(backend, "Gil", 1);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The articles address is built on the test backend's base URL.
        String url = backend.baseUrl() + "/h5/help";
        HelpCenterActivity.launcher.startHelpCenter(host, "Help", url);
        Intent started = shadowOf(host).getNextStartedActivity();

        HelpCenterActivity page = Robolectric.buildActivity(HelpCenterActivity.class, started).setup().get();
        WebView webView = page.findViewById(com.drarirel.veltania.appbase.R.id.webView);
        // Under Robolectric the WebView does not render; the check is only that this URL was the
        // last one passed to it.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        MeTestSession.tap(page.getCommonActionBar().getMEndTextButton());
        // The intent is peeked, not read, so each retry sees it again until the customer service
        // activity is the one queued.
        TestBackend.await(() -> {
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && ServiceMessageActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Entering customer service sends the app's log as feedback once.
        TestBackend.await(() -> MeTestSession.feedback(backend, uid).size() == 1);
    }
}
