/*
 * Opens the in-app web pages and checks what they load and how they close. open asks
 * ICommonApiService, looked up through Axis, to start the web page from a host Activity, then
 * builds InternalWebViewActivity from the Intent that call started. The JS bridge is taken from
 * the shadow WebView under its registered name and fed raw strings, and WebActivity is also
 * checked with and without its URL extra.
 */
package com.drarirel.veltania.appbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.http.ApiUrls;
import app.http.HttpHelper;
import app.jsbridge.JsBridge;

import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.appbase.service.ICommonApiService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The in-app web page opened through ICommonApiService, with its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class InternalWebViewTest {

    /**
     * toWebView only starts an Intent on the host; Robolectric does not launch it, so the recorded
     * Intent is replayed into a real activity here.
     */
    private InternalWebViewActivity open(String title, String url) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Axis.Companion.getService(ICommonApiService.class).toWebView(host, title, url);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(InternalWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void theBackendPageLoadsWithTheAppsUserAgent() throws Exception {
        TestBackend.start();
        String url = ApiUrls.INSTANCE.getArticleUrl();
        InternalWebViewActivity page = open("Rules", url);
        ShadowWebView web = shadowOf(page.getBinding().webView);
        assertEquals(url, web.getLastLoadedUrl());
        // The app's user agent is sent as an extra "UA" header on the load, not only through the
        // WebView settings.
        assertEquals(HttpHelper.INSTANCE.getUserAgent(), web.getLastAdditionalHttpHeaders().get("UA"));
        assertTrue(page.getBinding().webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void thePageClosesItselfThroughTheBridge() throws Exception {
        TestBackend.start();
        InternalWebViewActivity page = open(null, ApiUrls.INSTANCE.getWebIndexUrl());
        // The bridge object is registered on the WebView under the name "FlJsInterface"; the test
        // calls it as a page script would.
        JsBridge bridge = (JsBridge) shadowOf(page.getBinding().webView).getJavascriptInterface("FlJsInterface");
        bridge.jsCallAndroid("{\"type\":1}");
        // A JSON message without exitWeb, and then unparsable text, must both leave the page open;
        // only {"exitWeb":true} finishes it.
        assertFalse("no exitWeb, no exit", page.isFinishing());
        bridge.jsCallAndroid("not json");
        assertFalse(page.isFinishing());
        bridge.jsCallAndroid("{\"exitWeb\":true}");
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePlainWebPageShowsItsAddressAndNeedsOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra(WebActivity.KEY_URL, "https://example.org/a");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        TextView url = page.findViewById(com.drarirel.veltania.appbase.R.id.tvUrl);
        assertEquals("https://example.org/a", url.getText().toString());
        // Started without KEY_URL, WebActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WebActivity.class).setup().get().isFinishing());
    }
}
