/*
 * Drives the recommend tab's location prompt against the test backend with a logged-in user: each
 * test opens a plain Activity, asks UserLocationModel to check whether the prompt is due, and
 * answers the CommonDialog it shows. The model keeps its day and count in static fields, so the
 * tests reset them by reflection before opening the tab. Answers are checked in UserConfigModel's
 * LOCATION_PERMISSION entry and by counting the dialogs Robolectric has seen shown.
 */
package com.drarirel.veltania.appbase.biz.mix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.account.AccountManager;
import app.dialog2.CommonDialog;
import app.userconfig.UserConfigModel;

import backend.BackendServer;
import backend.PayTestUser;
import backend.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The recommend tab's prompt to turn on location. */
@RunWith(RobolectricTestRunner.class)
public class LocationPromptTest {
    /**
     * Set from the loadConfigs callback on another thread and polled by TestBackend.await until
     * the reload has finished.
     */
    private boolean loaded;

    private CommonDialog openRecommendTab() throws Exception {
        // Earlier tests of the suite open the recommend tab too: the model forgets that day's prompt.
        for (String field : new String[] {"lastRecommendOpenTime", "recommendDialogShowCount"}) {
            java.lang.reflect.Field f = UserLocationModel.class.getDeclaredField(field);
            f.setAccessible(true);
            // The (Object) casts keep each box's own type: without them the conditional would
            // widen -1 to a Long, which Field.set cannot store into the int count field, while the
            // time field needs a Long 0.
            f.set(null, field.startsWith("last") ? (Object) 0L : (Object) (-1));
        }
        // The dialog needs a live activity to attach to, so one is set up before the check runs.
        Robolectric.buildActivity(Activity.class).setup();
        UserLocationModel.INSTANCE.checkRecommendLocationDialog();
        // The dialog may appear only after work off the calling thread, so the test polls for it
        // instead of reading it at once.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != null);
        return (CommonDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theRecommendTabAsksOnceADayAndTheAnswerIsSaved() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000091");
        CommonDialog dialog = openRecommendTab();
        assertEquals("是否开启位置信息？", dialog.binding.tvTitle.getText().toString());

        dialog.binding.tvPositiveButton.performClick();
        assertFalse(dialog.isShowing());
        // Tapping the positive button first updates the local config entry; the forced reload
        // below then proves the value also came back from the server.
        TestBackend.await(() -> UserConfigModel.instance.findConfig("LOCATION_PERMISSION").on());
        UserConfigModel.instance.loadConfigs(true, (success, result, error) -> loaded = true);
        TestBackend.await(() -> loaded);
        assertTrue("stored on the server", UserConfigModel.instance.findConfig("LOCATION_PERMISSION").on());

        // Only the count of shown dialogs is compared, because a second prompt would add one entry
        // to the list.
        int shown = ShadowDialog.getShownDialogs().size();
        UserLocationModel.INSTANCE.checkRecommendLocationDialog();
        assertEquals("not again the same day", shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void theNextDayAsksOnceMore() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000093");
        // Refusing still marks the prompt as shown for today, so a second check needs the saved
        // day moved back.
        openRecommendTab().binding.tvNegativeButton.performClick();

        // the next day the configs loaded the day before are kept, and the server is asked again
        java.lang.reflect.Field day = UserLocationModel.class.getDeclaredField("lastRecommendOpenTime");
        day.setAccessible(true);
        // 24 * 3600_000L is 86,400,000 ms, exactly one day before now, which makes the stored open
        // time fall on the previous day.
        day.set(null, System.currentTimeMillis() - 24 * 3600_000L);
        int shown = ShadowDialog.getShownDialogs().size();
        UserLocationModel.INSTANCE.checkRecommendLocationDialog();
        // Both conditions are awaited together so no backend request is still in flight when the
        // count is read.
        TestBackend.await(() -> TestBackend.quiet() && ShadowDialog.getShownDialogs().size() > shown);
        // Idling the main looper runs any posted dialog work, so the assertion below catches a
        // second extra dialog too.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aRefusedSaveTellsTheUser() throws Exception {
        BackendServer backend = TestBackend.start();
        PayTestUser.login(backend, "13800000092");
        Robolectric.buildActivity(Activity.class).setup();
        UserLocationModel.INSTANCE.showWarnDialog(2);
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        // With the account provider cleared after login, the confirm click is expected to end in a
        // non-empty toast rather than a silent failure.
        AccountManager.INSTANCE.setProvider(null);
        dialog.binding.tvPositiveButton.performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }
}
