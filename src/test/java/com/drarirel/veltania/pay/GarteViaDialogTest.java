/*
 * Robolectric test of the first-recharge offer page. It opens GarteViaDialog for a user who has
 * never recharged and expects the offer's rewards. It then logs in a second user, records a paid
 * recharge for them and opens the page again in a fresh activity, expecting the retry state
 * instead.
 */
package com.drarirel.veltania.pay;

import android.view.View;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.moment.MomentTabTest;
import com.drarirel.veltania.pay.garteVia.GarteViaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertFalse;

/** The first-recharge offer shows its goods and rewards until the user has recharged. */
@RunWith(RobolectricTestRunner.class)
public class GarteViaDialogTest {
    @Test
    public void offerShowsRewardsOnlyBeforeTheFirstRecharge() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000631");
        GarteViaDialog offer = Robolectric.buildActivity(GarteViaDialog.class).setup().get();
        View page = offer.getWindow().getDecorView();
        TestBackend.await(() -> PayScreens.shows(page, "First recharge offer")
                && PayScreens.shows(page, "Bonus diamonds") && PayScreens.shows(page, "+60"));
        MomentTabTest.tappable(findText(page, "Bonus diamonds"));

        // The paid recharge is made for a new login, so the second page reflects only that user's
        // history.
        long uid = PayTestUser.login(backend, "13800000632");
        PayTestUser.paidRecharge(backend, uid);
        GarteViaDialog after = Robolectric.buildActivity(GarteViaDialog.class).setup().get();
        View none = after.getWindow().getDecorView();
        // No offer left: the page shows its retry state instead.
        TestBackend.await(() -> PayScreens.shownWithId(none, R.id.tv_btn_retry) != null);
        assertFalse(PayScreens.shows(none, "Bonus diamonds"));
    }
}
