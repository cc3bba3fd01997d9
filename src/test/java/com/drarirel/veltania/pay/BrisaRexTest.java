/*
 * Robolectric tests of the points-for-diamonds exchange on BrisaRexActivity. Each test credits
 * points on the test backend and fetches the shared cash data from the pay service. It then opens
 * the activity, switches its pager to the diamond tab and presses confirm. The outcome is read
 * from the toast and from the backend's wallet, so a change that only shows locally would not
 * pass.
 */
package com.drarirel.veltania.pay;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.pay.api.IPayApiService;
import com.drarirel.veltania.pay.api.UserCashData;
import com.drarirel.veltania.moment.MomentTabTest;
import com.drarirel.veltania.pay.brisarex.BrisaRexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;

/** Points are exchanged for diamonds on the points page's diamond tab. */
@RunWith(RobolectricTestRunner.class)
public class BrisaRexTest {
    @Test
    public void pointsBuyTheSelectedDiamondGoods() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000641");
        PayTestUser.earnPoints(backend, uid, 150, "Video call income", "call");
        // The returned cash data is filled from the server later; the test polls it until the
        // earned points arrive before using the page.
        UserCashData cash = Axis.getService(IPayApiService.class).getUserCashData(true);

        BrisaRexActivity activity = Robolectric.buildActivity(BrisaRexActivity.class).setup().get();
        TestBackend.await(() -> cash.getPoints() == 150f);
        ((ViewPager2) activity.findViewById(R.id.vp)).setCurrentItem(1, false);
        View page = activity.getWindow().getDecorView();
        // The first goods (100 points for 10 diamonds) is selected.
        TestBackend.await(() -> PayScreens.shows(page, "Exchange for 100 points"));
        // A goods entry showing 500 must be laid out and tappable on this tab.
        MomentTabTest.tappable(findText(page, "500"));

        PayScreens.clickShown(page, R.id.tvBtnConfirm);
        TestBackend.await(() -> "Exchange successful".equals(ShadowToast.getTextOfLatestToast()));
        // 150 earned minus the 100 the selected goods costs leaves 50 points stored on the server.
        assertEquals(50f, PayTestUser.cash(backend, uid).get("points"));
    }

    @Test
    public void tooFewPointsAreRefusedBeforeAnyRequest() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000642");
        PayTestUser.earnPoints(backend, uid, 50, "Gift income", "gift");
        UserCashData cash = Axis.getService(IPayApiService.class).getUserCashData(true);

        BrisaRexActivity activity = Robolectric.buildActivity(BrisaRexActivity.class).setup().get();
        // Waiting on the cash data makes sure the page compares against the real 50 points.
        TestBackend.await(() -> cash.getPoints() == 50f);
        ((ViewPager2) activity.findViewById(R.id.vp)).setCurrentItem(1, false);
        View page = activity.getWindow().getDecorView();
        TestBackend.await(() -> PayScreens.shows(page, "Exchange for 100 points"));

        PayScreens.clickShown(page, R.id.tvBtnConfirm);
        // The refusal toast is read right after the click, with no waiting, so the check is made
        // on the client.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        // Points and diamonds stay unchanged on the server, because 50 points is below the 100 the
        // first goods costs.
        assertEquals(50f, PayTestUser.cash(backend, uid).get("points"));
        assertEquals(0f, PayTestUser.cash(backend, uid).get("diamonds"));
    }
}
