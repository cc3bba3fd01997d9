/*
 * Tests the report sheet that IMixApiService shows for a user. Each test starts the test backend,
 * logs a reporter in, creates a second user as the target and opens the sheet over a bare
 * Activity. It then taps one of the three rows: row 0 files a report directly, row 1 opens
 * ReportSubActivity and row 2 opens ReportOthersActivity. Reports are checked through the shared
 * MixRoutes.mix.reports list, always counted against a size taken just before the action.
 */
package report;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.BackendServer;
import backend.MixRoutes;
import backend.PayTestUser;
import backend.TestBackend;

import com.dorrolia.core.axis.Axis;
import com.drarirel.veltania.mix.api.IMixApiService;
import com.drarirel.veltania.mix.R;
import com.drarirel.veltania.mix.report.ReportOthersActivity;
import com.drarirel.veltania.mix.report.ReportSubActivity;
import com.drarirel.veltania.moment.MomentTabTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The report sheet opened through IMixApiService, a leaf category sent at once, one with sub-categories opening its page. */
@RunWith(RobolectricTestRunner.class)
public class ReportReasonDialogTest {
    /**
     * Shows the sheet and returns it only once its list has bound three rows, because the rows
     * arrive asynchronously and the tests address them by child index 0 to 2.
     */
    private ReportReasonDialog open(Activity activity, long target) throws Exception {
        Axis.Companion.getService(IMixApiService.class).showReportListDialog(activity, "user", target, "m7", () -> true);
        // The polling condition checks both the type of the latest dialog and its row count, since
        // a dialog can be showing before its rows are laid out.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof ReportReasonDialog
                && ((ReportReasonDialog) ShadowDialog.getLatestDialog()).binding.rvList.getChildCount() == 3);
        return (ReportReasonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aLeafCategoryIsReportedAtOnceAndTheSheetCloses() throws Exception {
        BackendServer backend = TestBackend.start();
        long uid = PayTestUser.login(backend, "13800000071");
        long target = PayTestUser.other(backend, "13800000072");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportReasonDialog dialog = open(activity, target);
        // The size is taken before the click, so any reports left by other tests do not affect the
        // check that exactly one is added.
        int before = MixRoutes.mix.reports.size();

        // Row 0 is the leaf category "Harassment", which is sent without opening another page.
        dialog.binding.rvList.getChildAt(0).performClick();
        TestBackend.await(() -> MixRoutes.mix.reports.size() == before + 1);
        // The new report sits at index before, right after the entries that already existed.
        Map<String, Object> report = MixRoutes.mix.reports.get(before);
        assertEquals("Harassment", report.get("content"));
        // The target id is expected as a string, while the reporter is compared with the uid
        // returned by login.
        assertEquals(String.valueOf(target), report.get("compliant_user_id"));
        assertEquals(uid, report.get("reporter"));
        // Closing the sheet is awaited rather than asserted at once, because it follows the
        // asynchronous report call.
        TestBackend.await(() -> !dialog.isShowing());
    }

    @Test
    public void aCategoryWithSubCategoriesOpensItsPage() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000073");
        long target = PayTestUser.other(backend, "13800000074");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportReasonDialog dialog = open(activity, target);

        // Row 1 has sub-categories, so tapping it starts ReportSubActivity instead of sending a
        // report.
        dialog.binding.rvList.getChildAt(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportSubActivity.class.getName(), started.getComponent().getClassName());
        // Unlike the leaf case, the sheet is already closed when the click returns, so no wait is
        // needed.
        assertFalse(dialog.isShowing());

        // On its page the user picks a sub-reason, gives a phone number and submits.
        Activity page = Robolectric.buildActivity(ReportSubActivity.class, started).setup().get();
        int before = MixRoutes.mix.reports.size();
        ((View) MomentTabTest.tappable(findText(page.getWindow().getDecorView(), "Fake profile")).getParent()).performClick();
        ((EditText) MomentTabTest.tappable(page.findViewById(R.id.etPhoneInput))).setText("13800000075");
        MomentTabTest.tappable(findText(page.getWindow().getDecorView(), "Submit")).performClick();
        // Both conditions must hold together: exactly one report is added and the page finishes
        // itself after submitting.
        TestBackend.await(() -> MixRoutes.mix.reports.size() == before + 1 && page.isFinishing());
    }

    @Test
    public void otherOpensTheFreeTextPageThatSubmits() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000076");
        long target = PayTestUser.other(backend, "13800000077");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReportReasonDialog dialog = open(activity, target);

        // Row 2 is the "other" category, which opens a free-text page instead of a sub-category
        // list.
        dialog.binding.rvList.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportOthersActivity.class.getName(), started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(ReportOthersActivity.class, started).setup().get();
        int before = MixRoutes.mix.reports.size();
        ((EditText) MomentTabTest.tappable(page.findViewById(R.id.etContent))).setText("Spam links");
        MomentTabTest.tappable(findText(page.getWindow().getDecorView(), "Submit")).performClick();
        // The free text is what gets submitted; the check again counts one new report and a
        // finishing page.
        TestBackend.await(() -> MixRoutes.mix.reports.size() == before + 1 && page.isFinishing());
    }
}
