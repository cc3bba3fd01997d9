/*
 * Robolectric tests of the diamond and points log pages. The backend records a recharge or income
 * for a fresh user, the log activity is opened, and the test polls its decor view through
 * PayScreens until the entries show. Each test then changes what the log covers, by filter or by
 * day tab, and waits for the list or total to follow.
 */
package com.drarirel.veltania.pay;

import android.app.Activity;
import android.view.View;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import com.drarirel.veltania.moment.MomentTabTest;
import com.drarirel.veltania.pay.diamondhistory.DiamondLogActivity;
import com.drarirel.veltania.pay.pointshistory.PointsLogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertFalse;

/** The diamond and points logs list what happened to the user's wallet. */
@RunWith(RobolectricTestRunner.class)
public class PayLogsTest {
    /**
     * The window's decor view is the root every search in these tests starts from.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    @Test
    public void diamondLogListsAPaidRecharge() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000601");
        PayTestUser.paidRecharge(backend, uid);

        DiamondLogActivity activity = Robolectric.buildActivity(DiamondLogActivity.class).setup().get();
        // "Recharge " with its trailing space is matched as a substring of the entry's text.
        TestBackend.await(() -> PayScreens.shows(root(activity), "Recharge "));
        MomentTabTest.tappable(PayScreens.shownText(root(activity), "Recharge "));

        // The filter sheet lists the log types; picking one reloads the log with it.
        PayScreens.clickShown(root(activity), R.id.tvEndTitle);
        // The filter sheet loads its rows asynchronously; the click goes to the parent of the
        // "Spent" text, the row, not to the text itself.
        TestBackend.await(() -> findText(root(activity), "Spent") != null);
        ((View) MomentTabTest.tappable(findText(root(activity), "Spent")).getParent()).performClick();
        // The recharge entry disappears once the spent filter is applied, showing that the log
        // reloaded.
        TestBackend.await(() -> !PayScreens.shows(root(activity), "Recharge "));
    }

    @Test
    public void pointsLogListsIncomeAndSumsTodaysIncome() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000602");
        PayTestUser.earnPoints(backend, uid, 30, "Video call income", "call");
        PayTestUser.earnPoints(backend, uid, 12, "Gift income", "gift");

        PointsLogActivity activity = Robolectric.buildActivity(PointsLogActivity.class).setup().get();
        // The total must read "42", the sum of 30 and 12; the pattern variable total is bound only
        // when the found view is a TextView.
        TestBackend.await(() -> PayScreens.shows(root(activity), "Video call income")
                && PayScreens.shows(root(activity), "Gift income")
                && PayScreens.shownWithId(root(activity), R.id.tvTotalPoints) instanceof android.widget.TextView total
                && "42".equals(total.getText().toString()));
        // A recharge never appears in the points log.
        assertFalse(PayScreens.shows(root(activity), "Recharge "));
        MomentTabTest.tappable(findText(root(activity), "Gift income"));
        // The Yesterday tab, tapped at its word, sums yesterday's income: none.
        MomentTabTest.tappable(findText(root(activity), "Yesterday")).performClick();
        // With no income yesterday, the total read through findViewById must reach "0".
        TestBackend.await(() -> "0".equals(((android.widget.TextView) activity.findViewById(R.id.tvTotalPoints)).getText().toString()));
    }
}
