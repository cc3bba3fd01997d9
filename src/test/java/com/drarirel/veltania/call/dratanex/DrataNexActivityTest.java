/*
 * Runs the fast-call pairing page against the test backend with call and media permissions granted
 * up front. With a recharged user it waits for the price text from the server, starts pairing and
 * checks that CallRuntime reports pairing until the page is destroyed. Without diamonds the same
 * tap starts DiamondPurchaseActivity and leaves pairing off; the settings dialog's invite row is
 * then found by its word and switched off, waiting on the server round trip.
 */
package com.drarirel.veltania.call.dratanex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.call3.CallRuntime;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.call.R;
import com.drarirel.veltania.pay.diamondpurchase.DiamondPurchaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;
import static com.drarirel.veltania.recommend.RecommendTabTest.findWord;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fast-call pairing page shows the server's price and starts pairing; without diamonds it opens recharge; its menu switches pairing invites. */
@RunWith(RobolectricTestRunner.class)
public class DrataNexActivityTest {
    @Before
    public void grantCallPermissions() {
        // Granted on the shadow application before each test, so the pairing taps run with camera,
        // microphone and media access already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_MEDIA_AUDIO);
    }

    @Test
    public void startPairingWithDiamondsRunsAPairingRound() throws Exception {
        BackendServer backend = TestBackend.start();
        // login returns the new user's id, which paidRecharge uses to give that user diamonds
        // before the page opens.
        PayTestUser.paidRecharge(backend, PayTestUser.login(backend, "13800000095"));
        ActivityController<DrataNexActivity> controller = Robolectric.buildActivity(DrataNexActivity.class).setup();
        DrataNexActivity page = controller.get();
        TextView price = page.findViewById(R.id.tvPairPrice);
        // The price is filled in from the backend after setup, so the test polls until the text
        // reads "60 diamonds/min".
        TestBackend.await(() -> "60 diamonds/min".contentEquals(price.getText()));

        // The start button is first checked as shown, then clicked.
        call.event.IncomingCallTest.shown(page.findViewById(R.id.layoutBtnStartPair)).performClick();
        TestBackend.await(CallRuntime::isFastCallPairing);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvBtnCancel).getVisibility());
        // Once pairing runs the start button may be either GONE or INVISIBLE; both count as
        // hidden.
        assertEquals(View.GONE == page.findViewById(R.id.layoutBtnStartPair).getVisibility()
                || View.INVISIBLE == page.findViewById(R.id.layoutBtnStartPair).getVisibility(), true);
        controller.destroy();
        // Destroying the page must stop pairing, so CallRuntime's flag is false afterwards.
        assertFalse(CallRuntime.isFastCallPairing());
    }

    @Test
    public void startPairingWithoutDiamondsOpensRecharge() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000096");
        ActivityController<DrataNexActivity> controller = Robolectric.buildActivity(DrataNexActivity.class).setup();
        DrataNexActivity page = controller.get();

        call.event.IncomingCallTest.shown(page.findViewById(R.id.layoutBtnStartPair)).performClick();
        // The recharge page is started only after the server answers, so the test waits for a
        // started Intent before reading it.
        TestBackend.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent recharge = shadowOf(page).getNextStartedActivity();
        assertEquals(DiamondPurchaseActivity.class.getName(), recharge.getComponent().getClassName());
        assertFalse(CallRuntime.isFastCallPairing());
        assertTrue(page.findViewById(R.id.layoutBtnStartPair).getVisibility() == View.VISIBLE);

        // The settings menu's invite row, found by its word, switches pairing invites off.
        shown(withText(page.getWindow().getDecorView(), "Setting")).performClick();
        View menu = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The invite switch starts selected, meaning invites are on.
        assertTrue(menu.findViewById(R.id.ivDrataNexStatusSwitch).isSelected());
        shown(findWord(menu, "Quick-match invites")).performClick();
        // The switch flips only after the server accepts the change, so the test waits for it to
        // be deselected.
        TestBackend.await(() -> !menu.findViewById(R.id.ivDrataNexStatusSwitch).isSelected());
        controller.destroy();
    }
}
