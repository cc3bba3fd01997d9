/*
 * Stores two women aged 25 and 40 and a signed-in man, then opens the recommend tab. The test sets
 * an upper age in the filter dialog, saves it, and waits for the older woman's card to leave while
 * the younger one's stays. An @After step calls RecommendHelper's singleton with fixed values, so
 * later tests in the same process start alike.
 */
package com.drarirel.veltania.recommend;

import androidx.fragment.app.Fragment;

import app.recommend.dialog.RecommendAgeFilterDialog;
import app.recommend.home.RecommendHelper;

import backend.BackendServer;
import backend.TestBackend;

import com.drarirel.veltania.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.drarirel.veltania.message.Shown.shown;
import static com.drarirel.veltania.message.Shown.withText;
import static com.drarirel.veltania.recommend.RecommendTabTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The filter icon's age range, once saved, reloads the tab without the users outside it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFilterTest {

    @After
    public void resetFilter() {
        // JUnit runs this after every test, failed ones included, because RecommendHelper.INSTANCE
        // outlives a single test.
        RecommendHelper.INSTANCE.setCheckInButtonPosition(0, 82);
    }

    @Test
    public void savedAgeRangeReloadsTheTab() throws Exception {
        BackendServer backend = TestBackend.start();
        woman(backend, "13900000251", "Hana", 25);
        woman(backend, "13900000252", "Iris", 40);
        long me = Accounts.smsLogin(backend, "13900000253").getUserInfo().getUid();
        backend.store.user(me).put("sex", 1);
        Fragment tab = RecommendTabTest.openTab();
        // Waiting for the 40-year-old first proves the unfiltered list loaded. Her later absence
        // then comes from the filter, not from a slow load.
        TestBackend.await(() -> findText(tab.requireView(), "Iris") != null);

        shown(withText(tab.requireView(), "Filter")).performClick();
        RecommendAgeFilterDialog dialog = (RecommendAgeFilterDialog) ShadowDialog.getLatestDialog();
        dialog.setMaxAge(12);
        // Runs pending main-looper tasks so the save button is laid out before its height is
        // checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("Save", dialog.binding.tvBtnSave.getText().toString());
        assertTrue(dialog.binding.tvBtnSave.isShown() && dialog.binding.tvBtnSave.getHeight() > 0);
        dialog.binding.tvBtnSave.performClick();

        // The reload is asynchronous, so the test first waits for the removal, then checks that
        // the 25-year-old is still listed.
        TestBackend.await(() -> findText(tab.requireView(), "Iris") == null);
        assertNotNull(findText(tab.requireView(), "Hana"));
    }

    /**
     * Creates a user by SMS login and stores sex 2, a username and an age on her server record. It
     * returns nothing, because the test finds her by name.
     */
    private static void woman(BackendServer backend, String phone, String name, int age) throws Exception {
        long uid = Accounts.smsLogin(backend, phone).getUserInfo().getUid();
        backend.store.user(uid).put("sex", 2);
        backend.store.user(uid).put("username", name);
        backend.store.user(uid).put("age", age);
    }
}
